/*
 * Caches the picture, title and price views of one history row, so HistoryListAdapter finds them
 * only once for each inflated view.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsHolder {

	final HistoryListAdapter adapter;
	ImageView imageView;
	TextView titleView;
	TextView priceView;

	GoodsHolder(HistoryListAdapter adapter) {
		this.adapter = adapter;
	}
}
