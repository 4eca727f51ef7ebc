/*
 * Lists ListingInfo notices with a title, an effective date and a status icon, and recycles rows
 * through a NoticeViewHolder in each view's tag. Outside select mode the icon follows the status
 * string; in select mode the item's enabled flag stands for selection. Each bind attaches a new
 * NoticeItemClickListener, which reads context and selectMode from this adapter.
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
import com.obtanex.fanglue.model.ListingInfo;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter{

	Context context;
	boolean selectMode;
	private LayoutInflater inflater;
	private List items;
	private Handler handler;

	public NoticeListAdapter(Context context, List notices) {
		this.context=context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = notices;
		this.selectMode = selectMode;
		this.handler = handler;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer rather than the notice itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;  
		final NoticeViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.notice_list_item, null);
			holder = new NoticeViewHolder();  
			holder.layout = (LinearLayout) view.findViewById(R.id.item_ly);
			holder.statusIcon = (ImageView) view.findViewById(R.id.item_status);
			holder.titleText = (TextView) view.findViewById(R.id.item_title);
			holder.dateText = (TextView) view.findViewById(R.id.item_date);
			view.setTag(holder); 
		}else{
			holder = (NoticeViewHolder)view.getTag();  
		}
		final ListingInfo item = (ListingInfo) items.get(position);
		holder.titleText.setText(item.getTitle());
		holder.dateText.setText(item.getEffectDate());
		
		String status = item.getStatus();
		// isEnabled serves as the selection flag in select mode.
		final boolean selected = item.isEnabled(); 
		
		if(!selectMode){
			// "0" shows the checked drawable and "1" the unchecked one. Other values leave a
			// recycled row's previous icon, and a null status throws on equals.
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
		
		// A new listener on every bind carries this row's current item.
		holder.layout.setOnClickListener(new NoticeItemClickListener(this, holder, item));
		
		return view;
	}
}
