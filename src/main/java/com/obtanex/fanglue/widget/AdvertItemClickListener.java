package com.obtanex.fanglue.widget;

import android.view.View;

import com.obtanex.fanglue.model.Advert;

/**
 * 轮播图(CycleViewPager)的点击监听
 */
public interface AdvertItemClickListener {

	/**
	 * @param advert   点击页对应的数据
	 * @param position 点击页在ViewPager中的位置(循环时比数据序号大1)
	 * @param view     点击的页面
	 */
	void onItemClick(Advert advert, int position, View view);
}
