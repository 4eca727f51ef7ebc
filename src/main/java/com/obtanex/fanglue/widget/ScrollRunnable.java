/*
 * Each run decides whether the pager's handler gets its scroll message or its stop message,
 * reading the pager's activity, autoScroll flag, lastScrollTime and interval.
 */
package com.obtanex.fanglue.widget;

import android.app.Activity;

/**
 * 自动轮播的定时任务: 距上次滚动停止已过一个间隔(留500毫秒余量)才翻页, 否则等下一个间隔
 */
class ScrollRunnable implements Runnable {

	final CycleViewPager pager;

	ScrollRunnable(CycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		Activity activity = pager.getActivity();
		if (activity != null && !activity.isFinishing() && pager.autoScroll) {
			long now = System.currentTimeMillis();
			// With an interval of 3000, a flip needs more than 2500 ms since lastScrollTime.
			if (now - pager.lastScrollTime > pager.interval - 500) {
				pager.handler.sendEmptyMessage(pager.scrollWhat);
			} else {
				pager.handler.sendEmptyMessage(pager.stopWhat);
			}
		}
	}
}
