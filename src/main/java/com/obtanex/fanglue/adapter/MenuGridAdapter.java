/*
 * Fills a grid with nine fixed menu cells, each an icon and a label taken by position from two
 * parallel arrays. A view is inflated only when none is recycled, and its child views are looked
 * up through ViewCacheUtils.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.ViewCacheUtils;

public class MenuGridAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Must line up with icons by index: getCount uses this array's length, so a shorter icons
	 * array would throw in getView.
	 */
	public String[] titles = new String[] { "优惠券", "积分", "授信额度", "我的收藏", "我的分期",
			 "我的评价", "收货地址",  "帮助中心", "安全设置" };
	
	public int[] icons = new int[] {R.drawable.gd_youhui,R.drawable.gd_jifen,R.drawable.gd_shouxin,
			R.drawable.gd_wodeshoucang,R.drawable.gd_wodefenqi,R.drawable.gd_wodepingjia,
			R.drawable.gd_shouhuodizhi,R.drawable.gd_bangzhuzhongxin,
			R.drawable.gd_anquan };

	public MenuGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, since the cells have no model object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.gridview_item_mime, parent, false);
		}
		TextView labelTv = (TextView) ViewCacheUtils.findCachedView(view, R.id.gridview_textview);
		ImageView imageview = (ImageView) ViewCacheUtils.findCachedView(view, R.id.gridview_imageView);
		// The icon is set as the view background, not as its image content.
		imageview.setBackgroundResource(icons[position]);
		labelTv.setText(titles[position]);
		return view;
	}
}
