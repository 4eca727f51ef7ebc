/*
 * Shows a list of District objects with one name per row, and reuses row views through an
 * AreaViewHolder stored in each view's tag.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.District;

import java.util.List;

public class AreaListAdapter extends BaseAdapter{
	
	private Context context;
	private List items;
	private LayoutInflater inflater;
	
	public AreaListAdapter(Context c, List items) {
		context = c;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the list without notifying the view, so the caller must call notifyDataSetChanged
	 * for the rows to redraw.
	 */
	public void setItems(List items){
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
		AreaViewHolder holder;
		if(convertView == null){
			// A new row is inflated only when no recycled view is offered; otherwise the holder
			// kept in the tag saves the findViewById lookup.
			convertView = inflater.inflate(R.layout.item_area_listview, null);
			holder = new AreaViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_area_name);
			convertView.setTag(holder);
		}else{
			holder = (AreaViewHolder)convertView.getTag();
		}
		// Every item must be a District, or the cast fails; string concatenation turns the
		// district value into text.
		holder.nameText.setText("" + ((District)items.get(position)).getDistrict());
		return convertView;
	}
}
