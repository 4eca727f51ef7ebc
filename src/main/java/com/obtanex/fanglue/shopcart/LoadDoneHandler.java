/*
 * Ends the layout's load-more state when its posted message arrives, whatever the message holds.
 */
package com.obtanex.fanglue.shopcart;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.widget.PullToRefreshLayout;

class LoadDoneHandler extends Handler{
	final PullRefreshController listener;
	final PullToRefreshLayout layout;
	/**
	 * The implicit Handler() super call binds to the creating thread's Looper, so handleMessage
	 * later runs on that thread.
	 */
	LoadDoneHandler(PullRefreshController listener,PullToRefreshLayout layout) {
		this.listener = listener;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// 千万别忘了告诉控件加载完毕了哦！
		layout.finishLoadMore(0);
	}
}
