/*
 * Holds references to four text views, four image views and two layouts, plus a fixed
 * CartExpandableAdapter. It has no behaviour of its own, so whatever fills it decides what each
 * view shows.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductDetailViewHolder {
    TextView subtotalView;
    LinearLayout footerLayout;
    ImageView iconView;
    ImageView addButton;
    ImageView productImage;
    ImageView reduceButton;
    TextView priceView;
    LinearLayout rowLayout;
    TextView quantityView;
    TextView titleView;
    final CartExpandableAdapter adapter;

    ProductDetailViewHolder(CartExpandableAdapter cartExpandableAdapter) {
        this.adapter = cartExpandableAdapter;
    }
}
