/*
 * Holds one text view and one image view for a row, plus a fixed reference to a
 * CartExpandableAdapter.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    TextView label;
    ImageView icon;
    final CartExpandableAdapter adapter;

    ProductViewHolder(CartExpandableAdapter cartExpandableAdapter) {
        this.adapter = cartExpandableAdapter;
    }
}
