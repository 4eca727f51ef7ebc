/*
 * Backs a grid of FloorProduct items, and each cell shows the outer name, a two-decimal price and
 * an image loaded through the given ImageLoader. It is also a SectionIndexer. sections holds the
 * section labels, and sectionPositions holds the first item position of each section, which must
 * be in ascending order. The two lookups map a section index to a grid position and back. The
 * scroll callbacks do nothing.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.model.FloorProduct;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class SectionGridAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

	// floor list;
	private List items;
	private LayoutInflater inflater = null;
	private List sections;
	private List sectionPositions;
	private int columnWidth;
	
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public SectionGridAdapter(Context context, List items, ImageLoader imageLoader, DisplayImageOptions options, int columnWidth) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		this.columnWidth = columnWidth;
	}
	
	// floor data get by position
	public FloorProduct getItemAt(int position) {
		// Returns null for a missing or empty list; on a non-empty list an out-of-range position
		// still throws.
		if (this.items == null || this.items.size() == 0) {
			return null;
		}
		return (FloorProduct) this.items.get(position);
	}
	
	// get total count
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	// floor data get by position
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// An out-of-range section index maps to -1 instead of throwing.
		if((sectionIndex<0) || (sectionIndex>=sectionPositions.size())){
			return -1;
		}else{
			return Integer.valueOf(((Integer)sectionPositions.get(sectionIndex)).intValue());
		}
	}

	@Override
	public int getSectionForPosition(int position) {
		if(position<0 || position>=getCount()){
			return -1;
		}else{
			// binarySearch returns the index of an exact match, and otherwise minus the insertion
			// point minus one, so -index-2 gives the section that starts before the position. With
			// starts [0, 4, 9], position 4 returns 1; position 6 has insertion point 2, index -3
			// and result 1. With starts [2, 5], position 0 returns -1.
			int index = Arrays.binarySearch(sectionPositions.toArray(), Integer.valueOf(position));
			return index>=0?index:-index-2;
		}
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final GridViewHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.gridview_item, null);
			holder = new GridViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.gd_pic_iv);
			holder.title = (TextView) view.findViewById(R.id.gd_title_iv);
			holder.price = (TextView) view.findViewById(R.id.gd_price_iv);
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			// Width and height both set to the column width make the image square; this runs only
			// on inflation.
			lp.width = columnWidth;
			lp.height = lp.width;
			view.setTag(holder);
		} else {
			holder = (GridViewHolder) view.getTag();
		}

		FloorProduct floorProduct = getItemAt(position);
		holder.title.setText(floorProduct.getOuterName());
		DecimalFormat df = new DecimalFormat("######0.00");
		// The price string must parse as a number or parseDouble throws; "12.5" shows as "12.50".
		holder.price.setText(df.format(Double.parseDouble(floorProduct.getPrice())));
		
		imageLoader.displayImage(floorProduct.getImgUrl(), holder.image, options);
		
		return view;
	}
}
