package com.obtanex.fanglue.adapter;

import android.widget.TextView;

/**
 * Holds the single text view of a search keyword cell across recycles.
 */
class SearchViewHolder {
    TextView contentView;

    SearchViewHolder() {
    }
}
