/*
 * Lays its children side by side and turns horizontal touch into paging: moves scroll the content
 * with the finger, and on release a fast fling goes one page in its direction, otherwise the
 * nearest page is chosen. snapToPage animates there with a Scroller that computeScroll advances
 * each frame, and reports the page to the listener's onPageChanged. Page positions assume every
 * child is as wide as this layout.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.obtanex.fanglue.shopcart.QuantityListener;

/**
 * 引导页的分页容器：子视图横向排成一页一页，滑动翻页，并把当前页告诉监听者
 */
public class MyScrollLayout extends ViewGroup {

	private static final int SNAP_VELOCITY = 600;

	private Context context;

	private Scroller scroller;

	private VelocityTracker velocityTracker;

	private QuantityListener pageListener;

	private int currentPage;

	private float lastMotionX;

	public MyScrollLayout(Context context) {
		this(context, null);
	}

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setPageListener(QuantityListener listener) {
		this.pageListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child gets this layout's own specs, so with an exact width each child becomes one
		// full page.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	/** 滑到指定页，并通知监听者 */
	public void snapToPage(int page) {
		// Clamps to valid pages; with no children this gives 0. Duration equals the distance in
		// ms: width 1080, scrollX 1300, page 1 gives delta -220 over 220 ms. The listener hears
		// every call, even for the same page.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int delta = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		currentPage = page;
		invalidate();
		if (pageListener != null) {
			pageListener.onPageChanged(page);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Requests another frame so the animation keeps stepping until the Scroller finishes.
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Kept here because once a move is intercepted, onTouchEvent may never see the down
			// event and needs this start point.
			lastMotionX = ev.getX();
			return false;
		}
		// Any move, however small, takes the gesture from the children; taps stay with them.
		return ev.getAction() == MotionEvent.ACTION_MOVE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				// Stops a running snap so the finger continues from the current offset.
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta and scrolls toward later pages; no bound
			// applies while dragging.
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			// Pixels per second; positive means a rightward fling, which goes to the previous
			// page.
			int velocityX = (int) velocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && currentPage > 0) {
				snapToPage(currentPage - 1);
			} else if (velocityX < -SNAP_VELOCITY && currentPage < getChildCount() - 1) {
				snapToPage(currentPage + 1);
			} else {
				// Avoids dividing by zero before layout; width 1080 and scrollX 600 pick (600 +
				// 540) / 1080 = page 1.
				int width = Math.max(getWidth(), 1);
				snapToPage((getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}
}
