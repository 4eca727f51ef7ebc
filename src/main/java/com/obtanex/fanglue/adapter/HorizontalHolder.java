/*
 * Caches the image, title and price views of one horizontal_list_item row for
 * HorizontalListAdapter.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HorizontalHolder {
    final HorizontalListAdapter adapter;
    ImageView imageView;
    TextView priceView;
    TextView titleView;

    HorizontalHolder(HorizontalListAdapter adapter) {
        this.adapter = adapter;
    }
}
