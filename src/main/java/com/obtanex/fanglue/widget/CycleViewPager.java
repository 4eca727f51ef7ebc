/*
 * Fragment that shows image views in a BaseViewPager with a row of dot indicators, optionally
 * looping and auto-advancing. onCreateView must run before setData or startAutoScroll, because it
 * creates the layouts and the handler they use. In loop mode the views list is expected to carry
 * one extra page at each end. Landing on either extra page maps the position to the matching real
 * page, and when scrolling goes idle the pager jumps there without animation.
 */
package com.obtanex.fanglue.widget;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvavo.R;
import com.obtanex.fanglue.common.ContextHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚动ViewPager(类似广告轮播)
 * 
 */
@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

	BaseViewPager viewPager;
	ContextHandler handler;
	/** 用来指示page */
	private LinearLayout indicatorLayout;
	/** 页面内容布局 */
	private FrameLayout contentLayout;

	List pageViews = new ArrayList();
	List adverts;

	/** 页面切换自动间隔时间,默认为5秒 */
	int interval = 5000;
	/** 当前page的索引 */
	int currentPosition = 0;
	boolean dragging = false;
	private ImageView[] indicators;
	// 事件监听
	AdvertItemClickListener pageSelectListener;
	// 页面适配器
	private CyclePagerAdapter pagerAdapter;
	// 是否循环滚动
	private boolean loop = false;
	// 是否自动滚动
	boolean autoScroll = false;

	/** 上次滚动停止的时间 */
	long lastScrollTime = 0;
	int scrollWhat = 100;
	int stopWhat = 101;
	private BaseViewPager parentPager;
	
	final Runnable scrollRunnable = new ScrollRunnable(this);

	/**
	 * Resets every dot, then highlights pos only if it is inside the array.
	 */
	private void updateIndicators(int pos) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.drawable.icon_point);
		}

		if (indicators.length > pos) {
			indicators[pos].setBackgroundResource(R.drawable.icon_point_pre);
		}
	}

	public void layoutIndicator() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	/**
	 * Loop example with three real images, so five views and max 4: selecting 4 sets
	 * currentPosition 1 and lights dot 0, selecting 0 sets 3 and lights dot 2, and selecting 2
	 * lights dot 1.
	 */
	@Override
	public void onPageSelected(int position) {
		int max = pageViews.size() - 1;
		currentPosition = position;
		if (loop) {
			if (position == 0) {
				currentPosition = max - 1;
			} else if (position == max) {// 倒数第一个(也就是第一张图片) 就马上把位置切换到 当前页的第一个
				currentPosition = 1;
			}
			updateIndicators(currentPosition - 1);
		} else {
			updateIndicators(currentPosition);
		}
	}


	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * 初始化页面数据
	 * 
	 * @param views    页面对象
	 * @param adverts 附加的数据列表
	 * @param listener 监听器
	 */
	public void setData(List views, List adverts,
			AdvertItemClickListener listener) {
		setData(views, adverts, listener, 0);
	}
	/**
	 * 初始化页面数据
	 * 
	 * @param views    页面对象
	 * @param adverts 附加的数据列表
	 * @param listener 监听器
	 * @param position 当前位置（即默认的索引）
	 */
	public void setData(List views, List extraPages,
			AdvertItemClickListener listener, int position) {
		
		// Rebuilds pages and dots from scratch; set loop before calling, as it decides the dot
		// count and the start offset.
		pageSelectListener = listener;
		this.adverts = extraPages;
		
		pageViews.clear();
		// An empty list hides the content area and leaves the adapter and dots as they were.
		if (views.size() == 0) {
			contentLayout.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			for (Object view : views) {
				((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
				pageViews.add(view);
			}
			
			indicators = new ImageView[views.size()];
			// 是否可以循环滚动
			if (loop) {
				// Loop mode leaves the two end pages out of the dot count, e.g. five views give
				// three dots.
				indicators = new ImageView[views.size() - 2];
			}
			// 清除上一次指示器视图
			indicatorLayout.removeAllViews();
			// 创建指示器视图
			for (int i = 0; i < indicators.length; i++) {
				View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.view_cycle_viewpager_indicator, null);
				indicators[i] = (ImageView) view.findViewById(R.id.image_indicator);
				indicatorLayout.addView(view);
			}
			pagerAdapter = new CyclePagerAdapter(this);
			updateIndicators(0);
			// 设置缓存页面，当前页相邻的缓存数目
			viewPager.setOffscreenPageLimit(3);
			viewPager.setOnPageChangeListener(this);

			viewPager.setAdapter(pagerAdapter);

			// 设置当前页面
			if (position < 0 || position >= views.size()) {
				// A negative start, or one at or beyond views.size(), falls back to the first
				// page.
				position = 0;
			}
			// Loop mode skips the leading extra page, so a requested 2 becomes pager item 3.
			if (loop) {
				position += 1;
			}
			viewPager.setCurrentItem(position);

		}
	}

	/**
	 * 设置是否循环滚动
	 * 
	 * @param canLoop
	 */
	public void setLoop(boolean canLoop) {
		this.loop = canLoop;

	}


	/**
	 * 滚动状态变化调用
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

		// 1: 拖动中, 0: 空闲
		if (state == 1) {
			dragging = true;
		} else {
			// On idle it re-enables the outer pager if one is set, records the stop time and snaps
			// without animation to currentPosition, which onPageSelected may have remapped from an
			// end page.
			if (state == 0) {
				if (parentPager != null) {
					parentPager.setScrollable(true);
				}
				lastScrollTime = System.currentTimeMillis();
				viewPager.setCurrentItem(currentPosition, false);
			}
			dragging = false;
		}
	}

	/**
	 * 设置是否自动滚动
	 * 
	 * @param autoScroll
	 */
	public void startAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		// Forces loop mode even when called with false, so it belongs before setData.
		loop = true;
		if (autoScroll)
			handler.postDelayed(scrollRunnable, interval);
	}

	/**
	 * 获取时候是循环化
	 * 
	 * @return
	 */
	public boolean isLoop() {
		return loop;
	}

	/**
	 * 页面切换时间间隔
	 * 
	 * @param interval
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_cycle_viewpager_contet, null);
		viewPager = (BaseViewPager) view.findViewById(R.id.baseviewPager);
		indicatorLayout = (LinearLayout) view
				.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (FrameLayout) view
				.findViewById(R.id.layout_viewager_content);

		// Created here, so startAutoScroll needs onCreateView to have run.
		handler = new CycleHandler(this, getActivity());
		return view;
	}

}
