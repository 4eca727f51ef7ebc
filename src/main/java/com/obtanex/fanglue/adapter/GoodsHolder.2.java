package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache; keeps a reference to the adapter that created it.
 */
class GoodsHolder {
    final HistoryListAdapter adapter;
    ImageView imageView;
    TextView priceView;
    TextView titleView;

    GoodsHolder(HistoryListAdapter adapter) {
        this.adapter = adapter;
    }
}
