/*
 * ViewGroup that stacks two full-size children, the first as content and the second as a page
 * below it, and lets a vertical ViewDragHelper drag move them as one strip. offsetViews restores
 * the rule that the lower page's top sits dragRange below the content's top after either child
 * moves. Releasing the content far enough up slides it to -dragRange and calls NextPageListener,
 * while releasing the lower page far enough down slides it back.
 */
package com.obtanex.fanglue.widget;

import android.annotation.SuppressLint;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * 拉伸处理类
 * 
 */
@SuppressLint("NewApi")
public class DragLayout extends ViewGroup{

	private final ViewDragHelper dragHelper;
	private int initialTop;
	private int dragRange;
	private GestureDetectorCompat gestureDetector;
	View contentView;
	View menuView;
	/**下一页监听**/
	private NextPageListener nextPageListener;

	public DragLayout(Context context) {
		this(context, null);
	}

	public DragLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragHelper = ViewDragHelper.create(this, 10f, new DragCallback(this));
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
		
		gestureDetector = new GestureDetectorCompat(context, new GestureCallback(this));
	}

	/**
	 * Resolves a size from a MeasureSpec; because onMeasure passes the offered size as the
	 * default, this layout always takes the spec size it is given.
	 */
	public static int measureDimension(int defaultSize, int measureSpec, int childState) {
		int result = defaultSize;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = defaultSize;
			break;
		case MeasureSpec.AT_MOST:
			if (specSize < defaultSize) {
				result = specSize | View.MEASURED_STATE_TOO_SMALL;
			} else {
				result = defaultSize;
			}
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		default:
			break;
		}

		return (childState & View.MEASURED_STATE_MASK) | result;
	}

	/**
	 * Layer 1 moves the lower page to follow the content, and layer 2 moves the content to follow
	 * the lower page, e.g. dragRange 800 and content top -300 put the lower page at 500.
	 */
	void offsetViews(int movedLayer, int top) {
		if (movedLayer == 1) {
			int dy = dragRange + contentView.getTop() - menuView.getTop();
			menuView.offsetTopAndBottom(dy);
		} else if (movedLayer == 2) {
			int dy = menuView.getTop() - dragRange - contentView.getTop();
			contentView.offsetTopAndBottom(dy);
		}

		invalidate();
	}

	void releaseView(View child, float vel) {
		int top;
		if (child == contentView) {
			// Content goes to -dragRange on an upward fling faster than 100 px/s, or when a drag
			// that began at rest ends more than 100 px up; otherwise it returns to 0.
			if (vel < -100f || (this.initialTop == 0 && contentView.getTop() < -100)) {
				top = -dragRange;
				if(nextPageListener !=null){
					nextPageListener.onNextPage();
				}
			} else {
				top = 0;
			}
		} else {
			// The lower page goes back to dragRange on a downward fling over 100, or when a drag
			// begun with content at -dragRange ends with it more than 100 px down; otherwise it
			// settles at 0.
			if (vel > 100f || (this.initialTop == -dragRange && child.getTop() > 100)) {
				top = dragRange;
			} else {
				top = 0;
			}
		}

		if (dragHelper.smoothSlideViewTo(child, 0, top)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public void computeScroll() {
		// Keeps the slide animating frame by frame until the helper settles.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	protected void onFinishInflate() {
		contentView = getChildAt(0);
		menuView = getChildAt(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		// Interception is only considered when the content is fully off the top or at or below
		// rest, and both the gesture detector and the drag helper must agree.
		if (contentView.getBottom() <= 0 || contentView.getTop() >= 0) {
			final boolean dg = this.gestureDetector.onTouchEvent(ev);
			final boolean dh = this.dragHelper.shouldInterceptTouchEvent(ev);

			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				dragHelper.processTouchEvent(ev);
				// Recorded at touch down so releaseView knows where the drag began.
				initialTop = contentView.getTop();
			}

			result = dh && dg;
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// At rest, both children are laid out full size and the lower page is pushed down by the
		// content height; otherwise current tops are kept, so a relayout does not undo a drag or a
		// page change.
		if (contentView.getTop() == 0) {
			contentView.layout(0, 0, r - l, b - t);
			menuView.layout(0, 0, r - l, b - t);

			dragRange = contentView.getMeasuredHeight();
			menuView.offsetTopAndBottom(dragRange);
		} else {
			contentView.layout(0, contentView.getTop(), r - l, contentView.getBottom());
			menuView.layout(0, menuView.getTop(), r - l, menuView.getBottom());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int width = measureDimension(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec, 0);
		int height = measureDimension(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0);

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returns true so the rest of the gesture keeps arriving here.
		return true;
	}

	public void setNextPageListener(NextPageListener nextPageListener) {
		this.nextPageListener = nextPageListener;
	}
	
}
