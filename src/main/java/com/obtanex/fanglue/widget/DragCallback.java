/*
 * Constrains ViewDragHelper's vertical drags of DragLayout's two layers and forwards each movement
 * and release to the layout, which moves the other layer and settles the drag.
 */
package com.obtanex.fanglue.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * DragLayout的拖动回调: 上层(contentView)只能向上拖, 下层(menuView)只能向下拖
 */
class DragCallback extends ViewDragHelper.Callback {

	final DragLayout layout;

	DragCallback(DragLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return true;
	}

	@Override
	public int getViewVerticalDragRange(View child) {
		// Any positive range marks every child as vertically draggable for the helper.
		return 1;
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		// Each proposed top is first limited to its layer's direction, then only half the step is
		// applied: from top -100, a proposed -120 gives -110; integer division rounds toward zero.
		int finalTop = top;
		if (child == layout.contentView) {
			if (top > 0) {
				finalTop = 0;
			}
		} else if (child == layout.menuView) {
			if (top < 0) {
				finalTop = 0;
			}
		}
		// 拖动有阻尼, 只跟随一半的距离
		return child.getTop() + (finalTop - child.getTop()) / 2;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		// 1: 上层移动, 2: 下层移动; 另一层跟着移动
		layout.offsetViews(changedView == layout.contentView ? 1 : 2, top);
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		layout.releaseView(releasedChild, yvel);
	}
}
