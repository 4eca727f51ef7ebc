/*
 * Handles a tap on one station-message row. Outside select mode it posts message 147 with the row
 * position to the adapter's handler, opens ActivityMyNewsItem with the message, sets the message's
 * status to "1" and refreshes the list. In select mode it flips the row's selection, posts message
 * 141 and refreshes.
 */
package com.obtanex.fanglue.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.activity.ActivityMyNewsItem;
import com.obtanex.fanglue.model.StationMessage;

class NewsItemClickListener implements View.OnClickListener {

	final NewsViewHolder holder;
	final int position;
	final StationMessage item;
	/**
	 * Selection state captured when the row was bound; a click switches to the opposite of this
	 * value.
	 */
	final boolean selected;
	final NewsListAdapter adapter;

	NewsItemClickListener(NewsListAdapter ownter, NewsViewHolder holder, int position, StationMessage item, boolean selected) {
		this.adapter = ownter;
		this.holder = holder;
		this.position = position;
		this.item = item;
		this.selected = selected;
	}

	@Override
	public void onClick(View v) {
		if(!adapter.selectMode){
			holder.statusIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.unchecked));
			
			int type = 147;
			Message msg = adapter.handler.obtainMessage();
			msg.what = type;
			msg.arg1 = position;
			adapter.handler.sendMessage(msg);
			
			Intent intent = new Intent(adapter.context, ActivityMyNewsItem.class);
			intent.putExtra("intent_data", item);
			adapter.context.startActivity(intent);
			
			item.setStatus("1");
			adapter.notifyDataSetChanged();
		}else{
			int type = 141;
			Message msg = adapter.handler.obtainMessage();
			msg.what = type;
			msg.arg1 = position;
			if(selected){
				holder.statusIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.unchecked));
				item.setSelected(false);
				// arg2 tells the handler the new state: 1 after deselecting, 2 after selecting.
				msg.arg2 = 1;
				adapter.notifyDataSetChanged();
			}else{
				holder.statusIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.check_mode_select));
				item.setSelected(true);
				msg.arg2 = 2;
				adapter.notifyDataSetChanged();
			}
			adapter.handler.sendMessage(msg);
		}
	}
}
