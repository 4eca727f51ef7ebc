package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the adapter reference is final. The view fields stay null until a caller assigns them.
 */
class ProductDetailViewHolder {
    TextView countView;
    LinearLayout footerLayout;
    ImageView iconView;
    ImageView thumbView;
    ImageView badgeView;
    ImageView arrowView;
    TextView priceView;
    LinearLayout rowLayout;
    TextView subtitleView;
    TextView titleView;
    final CartExpandableAdapter adapter;

    ProductDetailViewHolder(CartExpandableAdapter cartExpandableAdapter) {
        this.adapter = cartExpandableAdapter;
    }
}
