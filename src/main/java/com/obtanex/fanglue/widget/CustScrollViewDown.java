/*
 * ScrollView that keeps its parent from intercepting touches, except when a gesture starts at
 * scroll position 0 and the finger moves down more than 2 px. That gesture is then given up to the
 * parent until it ends.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 向上滚动自定义的ScrollView
 * 
 */
public class CustScrollViewDown extends ScrollView {

	boolean atTop = true;
	float touchDownY = 0;
	boolean interceptAllowed = true;

	public CustScrollViewDown(Context context) {
		this(context, null);
	}

	public CustScrollViewDown(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustScrollViewDown(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownY = me.getRawY();// 获得点击时控件在屏幕中的位置y
			interceptAllowed = true; // 点击时，允许事件拦截
			// Top state is taken once per gesture, at touch down.
			atTop = isAtTop();
		} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
			// Once handed off, every later move of the gesture returns false until the next
			// ACTION_DOWN.
			if (!interceptAllowed) { // 不允许事件拦截，将事件交由父控件处理
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			if (atTop) {
				if (me.getRawY() - touchDownY > 2) {// 在顶部，并且向上滑动两个像素
					interceptAllowed = false; // 允许事件被父控件拦截
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			}
		}
		// Other events reach normal scrolling, and the parent is told to stay out while
		// interceptAllowed is still true.
		getParent().requestDisallowInterceptTouchEvent(interceptAllowed);
		return super.dispatchTouchEvent(me);
	}
}
