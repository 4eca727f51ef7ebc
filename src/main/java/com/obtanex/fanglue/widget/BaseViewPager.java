/*
 * ViewPager whose gesture interception can be switched off through setScrollable; it starts out
 * scrollable.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 是否可以滚动的ViewPager
 * 
 */
public class BaseViewPager extends ViewPager {
	
	private boolean scrollable = true;
	
	public BaseViewPager(Context context) {
		super(context);
	}
	
	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When disabled it returns false here, so the pager never takes a gesture away from its
		// children; its own touch handling is not overridden.
		return scrollable ? super.onInterceptTouchEvent(event) : false;
	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
