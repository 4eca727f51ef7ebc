package com.obtanex.fanglue.widget;

import a.a.a.e.bf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 是否可以滚动的ViewPager
 * 
 */
public class BaseViewPager extends bf {
	
	private boolean scrollable = true;
	
	public BaseViewPager(Context context) {
		super(context);
	}
	
	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollable ? super.onInterceptTouchEvent(event) : false;
	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
