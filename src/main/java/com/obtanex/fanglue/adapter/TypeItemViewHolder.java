package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the icon and label views of one type row, plus its TypeAdapter, for reuse across recycles.
 */
class TypeItemViewHolder {
    ImageView icon;
    TextView label;
    final TypeAdapter adapter;

    TypeItemViewHolder(TypeAdapter typeAdapter) {
        this.adapter = typeAdapter;
    }
}
