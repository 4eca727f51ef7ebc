/*
 * Lists StationMessage rows with a title, a send date and a status icon, and gives each row's
 * clicks to a new NewsItemClickListener. Outside select mode the icon follows the message status;
 * in select mode it follows the selected flag. The listener reads selectMode, context and handler
 * straight from this adapter, so switching the mode changes both how rows draw and what a tap
 * does.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.StationMessage;

import java.util.List;

public class NewsListAdapter extends BaseAdapter{

	Context context;
	boolean selectMode;
	private LayoutInflater inflater;
	private List items;
	Handler handler;

	public NewsListAdapter(Context context, List messages, boolean selectMode, Handler handler) {
		this.context=context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = messages;
		this.selectMode = selectMode;
		this.handler = handler;
	}
	
	/**
	 * Does not refresh the list; call notifyDataSetChanged so the rows redraw with the right
	 * icons.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the StationMessage at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;  
		final NewsViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.news_list_item, null);
			holder = new NewsViewHolder();  
			holder.layout = (LinearLayout) view.findViewById(R.id.item_ly);
			holder.statusIcon = (ImageView) view.findViewById(R.id.item_status);
			holder.titleText = (TextView) view.findViewById(R.id.item_title);
			holder.dateText = (TextView) view.findViewById(R.id.item_date);
			view.setTag(holder); 
		}else{
			holder = (NewsViewHolder)view.getTag();  
		}
		final StationMessage item = (StationMessage) items.get(position);
		holder.titleText.setText(item.getTitle());
		holder.dateText.setText(item.getSendTimeCh());
		
		String status = item.getStatus();
		final boolean selected = item.isSelected();
		
		if(!selectMode){
			// Status "0" shows the checked drawable and "1" the unchecked one. Any other value
			// sets nothing, so a recycled row keeps its old icon.
			if(status.equals("0")){
				holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.checked));
			}else if(status.equals("1")){
				holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
			}
		}else{
			if(selected){
				holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.check_mode_select));
			}else{
				holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
			}
		}
		
		// A fresh listener on every bind carries the current position, item and selection, not
		// those of a row this view showed before.
		holder.layout.setOnClickListener(new NewsItemClickListener(this, holder, position, item, selected));
		
		return view;
	}
}
