/*
 * Holds the four views of one review row so EvaluateAdapter can rebind recycled rows without
 * repeating the findViewById lookups.
 */
package com.obtanex.fanglue.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class EvaluateViewHolder {
    TextView contentView;
    TextView nameView;
    RatingBar ratingBar;
    TextView timeView;
    final EvaluateAdapter adapter;

    EvaluateViewHolder(EvaluateAdapter evaluateAdapter) {
        this.adapter = evaluateAdapter;
    }
}
