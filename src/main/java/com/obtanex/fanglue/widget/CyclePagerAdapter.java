/*
 * Serves the pager's prepared page views as ViewPager pages, adding each to the container on
 * demand and removing it when destroyed, and routes page clicks to the pager's
 * AdvertItemClickListener.
 */
package com.obtanex.fanglue.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obtanex.fanglue.model.Advert;

/**
 * CycleViewPager的页面适配器, 点击页面时把当前页的数据交给AdvertItemClickListener
 */
class CyclePagerAdapter extends PagerAdapter implements View.OnClickListener {

	final CycleViewPager pager;

	CyclePagerAdapter(CycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public int getCount() {
		return pager.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match test.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) pager.pageViews.get(position);
		// The click listener is attached only if a selection listener is already set when the page
		// is created.
		if (pager.pageSelectListener != null) {
			view.setOnClickListener(this);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void onClick(View v) {
		// 循环时首尾各多一页, 数据序号比页面位置小1
		int index = pager.isLoop() ? pager.currentPosition - 1 : pager.currentPosition;
		// The advert comes from the pager's current page, not from the clicked view: in loop mode
		// with 3 adverts, page 1 maps to advert 0.
		pager.pageSelectListener.onItemClick((Advert) pager.adverts.get(index),
				pager.currentPosition, v);
	}
}
