/*
 * Binds ImageItems to grid cells that each carry a toggle; a cell shows as selected when
 * selectedItems contains its item. Images load through the hosting ImageCacheActivity with the
 * path stored as the view's tag. Toggle clicks go to ToggleClickListener, which holds the cell's
 * selected-mark button, and the screen sets toggleListener through setOnToggleListener.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.norvavo.R;
import com.obtanex.fanglue.common.ImageCacheActivity;
import com.obtanex.fanglue.common.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格: 每格一张图片和一个选择开关, 已选的图片显示选中标记
 */
public class ToggleGridAdapter extends BaseAdapter {

	final String TAG = getClass().getSimpleName();
	final Context context;
	List items;
	/**
	 * Held by reference, not copied, so changes to the picked list elsewhere show on the next
	 * bind.
	 */
	List selectedItems;
	OnToggleListener toggleListener;
	private final ImageCacheActivity cache;

	/**
	 * context is the album screen (an ImageCacheActivity, which loads the images); items are the
	 * ImageItems shown, selectedItems those already picked.
	 */
	public ToggleGridAdapter(Context context, ArrayList items, ArrayList selectedItems) {
		this.context = context;
		this.items = items;
		this.selectedItems = selectedItems;
		this.cache = (ImageCacheActivity) context;
	}

	public void setOnToggleListener(OnToggleListener listener) {
		this.toggleListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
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
		ToggleViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			holder = new ToggleViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.select_image_view);
			holder.toggle = (ToggleButton) convertView.findViewById(R.id.select_toggle_button);
			holder.button = (Button) convertView.findViewById(R.id.select_choosed_bt);
			convertView.setTag(holder);
		} else {
			holder = (ToggleViewHolder) convertView.getTag();
		}
		ImageItem item = (ImageItem) items.get(position);
		holder.image.setTag(item.imagePath);
		cache.loadImage(holder.image, item.thumbnailPath, item.imagePath, new TagCheckImageCallback(this));
		holder.toggle.setTag(Integer.valueOf(position));
		holder.toggle.setOnClickListener(new ToggleClickListener(this, holder.button));
		// Null selectedItems means nothing is selected; the mark button shows only for selected
		// items, e.g. a picked image gets a checked toggle and a visible button.
		boolean selected = selectedItems != null && selectedItems.contains(item);
		holder.toggle.setChecked(selected);
		holder.button.setVisibility(selected ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
