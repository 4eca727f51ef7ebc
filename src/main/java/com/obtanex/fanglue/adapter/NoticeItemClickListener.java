/*
 * Handles a tap on one notice row. Outside the adapter's select mode it sets the status icon to
 * unchecked, opens ActivityMyNoticeItem with the ListingInfo as "intent_data" and asks the list to
 * redraw.
 */
package com.obtanex.fanglue.adapter;

import android.content.Intent;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.activity.ActivityMyNoticeItem;
import com.obtanex.fanglue.model.ListingInfo;

class NoticeItemClickListener implements View.OnClickListener {

	final NoticeViewHolder holder;
	final ListingInfo item;
	final NoticeListAdapter adapter;

	NoticeItemClickListener(NoticeListAdapter adapter, NoticeViewHolder holder, ListingInfo item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// In select mode the tap does nothing.
		if(!adapter.selectMode){
			holder.statusIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.unchecked));
			Intent intent = new Intent(adapter.context, ActivityMyNoticeItem.class);
			intent.putExtra("intent_data", item);
			adapter.context.startActivity(intent);
			adapter.notifyDataSetChanged();
		}
	}
}
