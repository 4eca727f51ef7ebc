/*
 * Wraps both touch entry points of ViewPager so an IllegalArgumentException thrown inside them is
 * turned into "not handled" instead of reaching the caller.
 */
package com.obtanex.fanglue.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 相册预览用的ViewPager: 多指缩放时ViewPager会抛出 "pointerIndex out of range", 这里吞掉该异常
 */
public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context) {
		super(context);
	}

	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			// Reporting false lets the event go on as unconsumed.
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			// Returning false leaves the gesture with the children rather than the pager.
			return false;
		}
	}
}
