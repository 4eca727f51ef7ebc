/*
 * Tracks one vertical gesture at a time: a move past the touch slop at a scroll boundary of the
 * first child starts a pull whose direction is then fixed, the whole layout scrolls by half the
 * finger distance, and release either holds it open at the trigger distance and calls the listener
 * or snaps back. While a refresh or load is running no new pull starts, until finishRefresh or
 * finishLoadMore resets the state and scroll.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新/上拉加载布局: 第一个子View(如PullableScrollView)滚到顶部后再下拉, 松开时超过触发距离就刷新;
 * 滚到底部后再上拉, 松开时超过触发距离就加载更多. 完成后由监听者调用finishRefresh/finishLoadMore.
 */
public class PullToRefreshLayout extends LinearLayout {

	/** 结果: 成功 */
	public static final int SUCCEED = 0;
	/** 结果: 失败 */
	public static final int FAIL = 1;

	private static final int INIT = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;

	private int state = INIT;
	/** 是否可以下拉刷新 */
	private boolean needRefresh = true;
	private PullRefreshCallback listener;
	private final int touchSlop;
	/** 松开时触发刷新或加载的距离 */
	private final int triggerDistance;
	private float downY;
	/** 1: 下拉中, -1: 上拉中, 0: 没有拉动 */
	private int pulling = 0;
	/** 拉动距离, 下拉为正 */
	private float offset = 0;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels: at density 3 this is 180 px, which takes 360 px of finger travel at
		// half speed.
		triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnRefreshListener(PullRefreshCallback listener) {
		this.listener = listener;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	/**
	 * 刷新完毕, 收回布局
	 * 
	 * @param result SUCCEED 或 FAIL
	 */
	public void finishRefresh(int result) {
		state = INIT;
		scrollTo(0, 0);
	}

	/**
	 * 加载完毕, 收回布局
	 * 
	 * @param result SUCCEED 或 FAIL
	 */
	public void finishLoadMore(int result) {
		state = INIT;
		scrollTo(0, 0);
	}

	/** 手指移动dy后是否开始拉动 */
	private boolean startsPull(float dy) {
		if (state != INIT || Math.abs(dy) < touchSlop) {
			return false;
		}
		View content = getChildAt(0);
		if (dy > 0) {
			// A downward pull needs refresh enabled and a first child already at its top; with no
			// child either direction is allowed.
			return needRefresh && (content == null || !content.canScrollVertically(-1));
		}
		return content == null || !content.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Taking the gesture here sends the rest of it to onTouchEvent, which keeps the downY
			// recorded on the down event.
			return startsPull(ev.getY() - downY);
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = 0;
			// Claiming the down event keeps the rest of the gesture coming here when no child took
			// it.
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (pulling == 0) {
				if (!startsPull(dy)) {
					return true;
				}
				// Direction is fixed at the first qualifying move; dy stays measured from the down
				// point.
				pulling = dy > 0 ? 1 : -1;
			}
			// 阻尼: 布局只移动手指距离的一半, 且不越过起点
			offset = pulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
			// A negative scroll shifts the content down, so a 150 px downward drag gives offset 75
			// and scrollY -75.
			scrollTo(0, (int) -offset);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling > 0 && offset >= triggerDistance) {
				state = REFRESHING;
				scrollTo(0, -triggerDistance);
				if (listener != null) {
					listener.onRefresh(this);
				}
			} else if (pulling < 0 && -offset >= triggerDistance) {
				state = LOADING;
				scrollTo(0, triggerDistance);
				if (listener != null) {
					listener.onLoadMore(this);
				}
			} else if (state == INIT) {
				// Only an idle layout snaps back; during a refresh or load the release leaves the
				// scroll untouched.
				scrollTo(0, 0);
			}
			pulling = 0;
			offset = 0;
			return true;
		default:
			return true;
		}
	}
}
