/*
 * Fills a grid with Product2 items, and each cell shows the product name, a price and a picture
 * from the product's search image URL. Cells are inflated once, sized to a square of the given
 * column width, and reused through a ProductViewHolder2 kept in the tag. The price shown is the
 * mobile discount price while the time given at construction lies inside the discount window, and
 * the normal price otherwise.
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
import com.obtanex.fanglue.model.Product2;

import java.util.List;

public class ProductGridAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private long currentTime;
	private int columnWidth;
	private LayoutInflater inflater;

	public ProductGridAdapter(Context context, List products, ImageLoader imageLoader, DisplayImageOptions options,long currentTime, int columnWidth) {
		this.context = context;
		this.items = products;
		this.imageLoader= imageLoader;
		this.options = options;
		this.currentTime = currentTime;
		this.columnWidth = columnWidth;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the list without notifying, so the caller must call notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items = items;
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
		ProductViewHolder2 holder;
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.gridview_item, null);
        	holder = new ProductViewHolder2(this);
        	holder.image = (ImageView) convertView.findViewById(R.id.gd_pic_iv);
        	holder.nameText = (TextView) convertView.findViewById(R.id.gd_title_iv);
        	holder.priceText = (TextView) convertView.findViewById(R.id.gd_price_iv);
        	ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        	// Setting the height to the width keeps the picture square: a column width of 240
        	// gives 240 by 240. This runs only at inflation because recycled cells keep these
        	// params.
        	lp.width = columnWidth;
        	lp.height = lp.width;
        	convertView.setTag(holder);
        }else{
        	holder = (ProductViewHolder2)convertView.getTag();
        }
		
		Product2 product = (Product2) items.get(position);
		long agioStart = product.getMoblieAgioStart();
		long agioEnd = product.getMoblieAgioEnd();
		String price;
		// Both window ends are inclusive, so a time equal to agioEnd still shows the discount
		// price.
		if(currentTime>=agioStart&&currentTime<=agioEnd){
			// The price is appended as it is, without the two-decimal formatting that
			// HistoryListAdapter applies.
			price = "¥"+product.getMoblieAgioPrice();
		}else{
			price = "¥"+product.getPrice();
		}
		holder.nameText.setText(product.getProductName());
		holder.priceText.setText(price);
		
		imageLoader.displayImage(product.getSearchPic(), holder.image, options);
		
		return convertView;
	}
}
