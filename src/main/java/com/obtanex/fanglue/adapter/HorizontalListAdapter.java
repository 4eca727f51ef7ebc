/*
 * Binds a list of HomeProductApps to horizontal_list_item rows showing picture, name and discount
 * price. Views are looked up once per inflated row and kept in a HorizontalHolder tag; the picture
 * is sized square at that moment and loaded through the shared ImageLoader on every bind.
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

import java.text.DecimalFormat;
import java.util.List;

public class HorizontalListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Pixel width applied to each row image; the height is copied from it to keep the image
	 * square.
	 */
	private int imageSize;//图片尺寸

	public HorizontalListAdapter(Context context,List items,ImageLoader imageLoader,
			DisplayImageOptions displayOptions,int imgSize) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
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
		HorizontalHolder holder = null;
		if (convertView == null) {
			holder = new HorizontalHolder(this);
			convertView = inflater.inflate(R.layout.horizontal_list_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.horizontal_img_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.horizontal_title_tv);
			holder.priceView = (TextView) convertView.findViewById(R.id.horizontal_price_tv);

            // Sizing happens only on inflation; recycled rows keep the square size set here.
            ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
            lp.width = imageSize;
            lp.height = lp.width;
			convertView.setTag(holder);
		} else {
			holder = (HorizontalHolder) convertView.getTag();
		}
		HomeProductApps productApps = (HomeProductApps)items.get(position);
		// Always prints the discount price with two decimals and at least one integer digit, e.g.
		// 0.5 as "¥0.50", with no check of the discount window.
		DecimalFormat df=new DecimalFormat( "######0.00");
		holder.priceView.setText("¥"+df.format(productApps.getMoblieAgioPrice()));
		holder.titleView.setText(((HomeProductApps)items.get(position)).getProductName());
		imageLoader.displayImage(((HomeProductApps)items.get(position)).getSearchPic(), holder.imageView, displayOptions);
		return convertView;
	}
}
