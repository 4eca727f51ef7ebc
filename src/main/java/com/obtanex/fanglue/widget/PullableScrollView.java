/*
 * Forwards each vertical scroll position of the ScrollView to one RefreshListener set through
 * setOnScrollListener; the horizontal values are dropped.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 放在PullToRefreshLayout里的ScrollView, 滚动时通知RefreshListener
 */
public class PullableScrollView extends ScrollView {

	/**
	 * Null until set, and then scroll changes reach only the superclass.
	 */
	private RefreshListener onScrollListener;

	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(RefreshListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, so its own scroll handling is done before the listener hears
		// of t.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScrollChanged(t);
		}
	}
}
