package com.obtanex.fanglue.widget;

/**
 * PullToRefreshLayout的监听: 下拉松开后刷新, 上拉松开后加载更多
 */
public interface PullRefreshCallback {

	/** 刷新操作, 完成后调用 layout.finishRefresh(结果) */
	void onRefresh(PullToRefreshLayout layout);

	/** 加载操作, 完成后调用 layout.finishLoadMore(结果) */
	void onLoadMore(PullToRefreshLayout layout);
}
