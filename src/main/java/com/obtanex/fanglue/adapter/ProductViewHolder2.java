/*
 * Caches the image, name and price views of one product grid cell for ProductGridAdapter.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder2 {

	final ProductGridAdapter owner;
	ImageView image;
	TextView nameText;
	TextView priceText;

	ProductViewHolder2(ProductGridAdapter owner) {
		this.owner = owner;
	}
}
