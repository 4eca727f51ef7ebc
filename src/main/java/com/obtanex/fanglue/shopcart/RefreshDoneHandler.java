/*
 * Ends the layout's refresh state when the message posted by onRefresh arrives 1000 ms later.
 */
package com.obtanex.fanglue.shopcart;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.widget.PullToRefreshLayout;

class RefreshDoneHandler extends Handler {
	final PullRefreshController listener;
	final PullToRefreshLayout layout;
	/**
	 * The implicit Handler() super call binds to the creating thread's Looper, so finishRefresh
	 * runs back on that thread.
	 */
	RefreshDoneHandler(PullRefreshController listener,PullToRefreshLayout layout) {
		this.listener = listener;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// 千万别忘了告诉控件刷新完毕了哦！
		layout.finishRefresh(0);
	}
}
