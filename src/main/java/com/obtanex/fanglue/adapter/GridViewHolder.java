/*
 * Caches the image, title and price views of one grid cell for SectionGridAdapter to reuse.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
	ImageView image;
	TextView title;
	TextView price;
}
