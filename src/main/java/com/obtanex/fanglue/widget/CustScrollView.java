/*
 * ScrollView that decides for each gesture whether its parent may take the touch stream. It holds
 * the parent off while scrolling. Once a gesture starts at the bottom and the finger moves up more
 * than 2 px, it hands the rest of that gesture to the parent.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 滚动自定义的ScrollView
 * 
 */
public class CustScrollView extends ScrollView {

	boolean atBottom = true;
	float touchDownY = 0;
	boolean interceptAllowed = true;
	/**
	 * Stays -1 until the first scroll, when it takes the full content height; until then no
	 * gesture counts as starting at the bottom.
	 */
	int bottomScrollY = -1;

	public CustScrollView(Context context) {
		this(context, null);
	}

	public CustScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownY = me.getRawY();// 获得点击时控件在屏幕中的位置y
			interceptAllowed = true; // 点击时，允许事件拦截
			// Bottom means the visible bottom edge is within 2 px of the content height, e.g. with
			// a range of 1500 and a height of 800 it needs a scrollY of at least 698.
			if (bottomScrollY > 0
					&& getScrollY() + getMeasuredHeight() >= bottomScrollY - 2) {
				CommonUtils.log("--->true底部");
				atBottom = true;
			} else {
				atBottom = false;
			}
		} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
			if (!interceptAllowed) { // 不允许事件拦截，将事件交由父控件处理
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			if (atBottom) {
				// Once handed off, later move events of the gesture return false until the next
				// ACTION_DOWN resets the flag.
				if (touchDownY - me.getRawY() > 2) {// 在底部，并且向下滑动两个像素
					interceptAllowed = false; // 允许事件被父控件拦截
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			}
		}
		getParent().requestDisallowInterceptTouchEvent(interceptAllowed);
		return super.dispatchTouchEvent(me);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (bottomScrollY < 0) {
			// onScrollChanged可以用来监听scrollview的滑动距离，同时确定bottomScrollY
			bottomScrollY = computeVerticalScrollRange();
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
