package com.obtanex.fanglue.widget;

/**
 * PullableScrollView的滚动监听
 */
public interface RefreshListener {

	/** @param t 当前竖直滚动位置 */
	void onScrollChanged(int t);
}
