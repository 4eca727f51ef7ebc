/*
 * Banner click listener for the product carousel whose onItemClick does nothing, so tapping a
 * banner has no effect.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.widget.AdvertItemClickListener;

class ProDetailItemListener implements AdvertItemClickListener { 
	/**
	 * 图片轮播图点击监听事件
	 */
	final ActivityProDetail detail;
	ProDetailItemListener(ActivityProDetail activityProDetail) { 
		detail = activityProDetail;
	}
	@Override
	public void onItemClick(Advert adv, int i, View view) { }
}
