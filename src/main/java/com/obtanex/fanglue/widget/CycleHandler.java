/*
 * Drives the auto-scroll loop of a CycleViewPager: each message reposts the pager's scrollRunnable
 * one interval later, and the scroll message also advances the page unless the user is dragging.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.os.Message;

import com.obtanex.fanglue.common.ContextHandler;

/**
 * CycleViewPager的自动轮播: scrollWhat 翻到下一页, stopWhat 本次不翻页(刚被手动滑动过), 都再等一个间隔
 */
class CycleHandler extends ContextHandler {

	final CycleViewPager pager;

	CycleHandler(CycleViewPager pager, Context context) {
		super(context);
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// With no pages nothing is reposted, so the loop stops until something schedules it again.
		if (pager.pageViews.size() == 0) {
			return;
		}
		if (msg.what == pager.scrollWhat) {
			// 拖动中不翻页
			if (!pager.dragging) {
				// Wraps to the first page: with 3 pages, position 2 goes to 0.
				int position = (pager.currentPosition + 1) % pager.pageViews.size();
				pager.viewPager.setCurrentItem(position, true);
			}
			pager.lastScrollTime = System.currentTimeMillis();
			// Removing first keeps at most one scrollRunnable pending.
			removeCallbacks(pager.scrollRunnable);
			postDelayed(pager.scrollRunnable, pager.interval);
		} else if (msg.what == pager.stopWhat) {
			removeCallbacks(pager.scrollRunnable);
			postDelayed(pager.scrollRunnable, pager.interval);
		}
	}
}
