/*
 * Reports a scroll as wanted only when its vertical step exceeds its horizontal step; equal steps
 * count as horizontal, and other gestures keep the default false.
 */
package com.obtanex.fanglue.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * DragLayout只在竖直方向的滑动大于水平方向时拦截
 */
class GestureCallback extends GestureDetector.SimpleOnGestureListener {

	final DragLayout layout;

	GestureCallback(DragLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
