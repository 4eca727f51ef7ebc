/*
 * Caches the image, title and price views of one row for PromotionListAdapter.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PromotionHolder {
    final PromotionListAdapter adapter;
    ImageView imageView;
    TextView priceView;
    TextView titleView;

    PromotionHolder(PromotionListAdapter adapter) {
        this.adapter = adapter;
    }
}
