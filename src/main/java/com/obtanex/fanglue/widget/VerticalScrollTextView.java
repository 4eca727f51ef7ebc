/*
 * Cycles through the names of a Hot list on one TextView. start shows the current entry and posts
 * this view as a Runnable. Each run advances index with wraparound, sets the text, slides it up
 * over 500 ms and posts again. Pending posts are removed on start and on detach.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.obtanex.fanglue.model.Hot;

import java.util.List;

/**
 * 竖直滚动的公告文字: start()后每隔3秒从下往上滚出下一条
 */
public class VerticalScrollTextView extends TextView implements Runnable {

	/** 每条停留时间 */
	private static final int INTERVAL = 3000;
	private List<Hot> list;
	/**
	 * Reset to 0 by setList; start does not reset it.
	 */
	private int index = 0;

	public VerticalScrollTextView(Context context) {
		super(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setList(List<Hot> list) {
		this.list = list;
		index = 0;
	}

	/** 开始滚动(重复调用不会叠加) */
	public void start() {
		removeCallbacks(this);
		if (list == null || list.size() == 0) {
			return;
		}
		setText(list.get(index).getName());
		postDelayed(this, INTERVAL);
	}

	@Override
	public void run() {
		// An emptied or cleared list ends the cycle, since nothing is posted again.
		if (list == null || list.size() == 0) {
			return;
		}
		// The modulo wraps the last entry back to the first, so 3 entries go 0, 1, 2, 0.
		index = (index + 1) % list.size();
		setText(list.get(index).getName());
		// A from-Y of 1 relative to self starts the text one full view height lower and moves it
		// to its place.
		Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		in.setDuration(500);
		startAnimation(in);
		postDelayed(this, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this, the pending post would keep running after the view leaves the window.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
