/*
 * Binds HomeProductApps to the same horizontal_list_item layout as HorizontalListAdapter, but
 * picks the shown price by a discount window. Each row's holder is made when a view is inflated
 * and reused from the tag afterwards; the image gets its square size at that time. The window
 * check compares each product's start and end against one timestamp given at construction.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.model.HomeProductApps;

import java.util.List;

public class PromotionListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private int imageSize;//图片尺寸
	/**
	 * Not refreshed while the adapter lives, so prices reflect the window state at the time the
	 * adapter was built.
	 */
	private long currentTime;//当前系统时间的时间戳

	public PromotionListAdapter(Context context,List items,ImageLoader imageLoader,
			DisplayImageOptions displayOptions, long currentTime,int imgSize) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
		this.currentTime = currentTime;
		this.imageSize = imgSize;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionHolder holder = null;
		if (convertView == null) {
			holder = new PromotionHolder(this);
			convertView = inflater.inflate(R.layout.horizontal_list_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.horizontal_img_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.horizontal_title_tv);
			holder.priceView = (TextView) convertView.findViewById(R.id.horizontal_price_tv);

            // Width is copied into height to make the image square; recycled rows keep this size.
            ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
            lp.width = imageSize;
            lp.height = lp.width;

			convertView.setTag(holder);
		} else {
			holder = (PromotionHolder) convertView.getTag();
		}
		HomeProductApps productApps = (HomeProductApps)items.get(position);

		long endTime = productApps.getMoblieAgioEnd();
		long startTime = productApps.getMoblieAgioStart();
		double mobliePrice = productApps.getMobliePrice();
		// Both ends are inclusive: with start 1000 and end 2000, a currentTime of 1000 shows the
		// discount price and 2001 shows the mobile price.
		if(currentTime>=startTime && currentTime <= endTime){
			// The price is appended as a raw double, so 12 shows as "¥12.0", unlike the
			// two-decimal format in HorizontalListAdapter.
			holder.priceView.setText("¥"+productApps.getMoblieAgioPrice());
		}else{
			holder.priceView.setText("¥"+mobliePrice);
		}
		holder.titleView.setText(((HomeProductApps)items.get(position)).getProductName());
		imageLoader.displayImage(((HomeProductApps)items.get(position)).getSearchPic(), holder.imageView, displayOptions);
		return convertView;
	}
}
