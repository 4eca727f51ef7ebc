/*
 * Lists HistoryModel entries, and each row shows the product name, a price and a picture loaded by
 * the supplied ImageLoader. The price is chosen per row by comparing the time given at
 * construction with the product's mobile discount window. It is then formatted with two decimals
 * behind a yuan sign. Row views are recycled through a GoodsHolder kept in each view's tag.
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
import com.obtanex.fanglue.model.HistoryModel;
import com.obtanex.fanglue.model.Product2;

import java.text.DecimalFormat;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter{
	
	private Context context;
	private List items;
	private LayoutInflater inflater;
	private DecimalFormat priceFormat;
	/**
	 * Set once when the adapter is built, so a discount that starts or ends afterwards is not
	 * picked up until a new adapter is made.
	 */
	private long currentTime;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	public HistoryListAdapter(Context context, List items, ImageLoader imageLoader, DisplayImageOptions options, long currentTime) {
		this.context = context;
		this.items = items;
		this.imageLoader = imageLoader;
		this.options = options;
		this.currentTime = currentTime;
		inflater = LayoutInflater.from(context);
		// At least one integer digit and exactly two decimals: 5 becomes "5.00" and 0.5 becomes
		// "0.50".
		priceFormat = new DecimalFormat("######0.00");
	}

	@Override
	public int getCount() {
		return items.size();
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
		GoodsHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_history_item, null);
			holder = new GoodsHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.history_pic_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.history_name_iv);
			holder.priceView = (TextView) convertView.findViewById(R.id.history_price_iv);
			convertView.setTag(holder);
		}else{
			holder = (GoodsHolder)convertView.getTag();
		}
		HistoryModel historyModel = (HistoryModel) items.get(position);
		Product2 product = ((HistoryModel) items.get(position)).getProduct();
		long agioStart = product.getMoblieAgioStart();
		long agioEnd = product.getMoblieAgioEnd();
		String price;
		// Both ends of the window count: with start 100 and end 200, a time of 200 still gets the
		// discount price.
		if(currentTime>=agioStart&&currentTime<=agioEnd){
			// The price is turned into text and parsed back as a double before formatting, so
			// whatever the getter returns must print as a number.
			price = "¥"+priceFormat.format(Double.parseDouble(""+product.getMoblieAgioPrice()));
		}else{
			price = "¥"+priceFormat.format(Double.parseDouble(""+product.getPrice()));
		}
		holder.titleView.setText(product.getProductName());
		holder.priceView.setText(price);
		
		imageLoader.displayImage(historyModel.getProductUrl(), holder.imageView, options);
		
		return convertView;
	}

}
