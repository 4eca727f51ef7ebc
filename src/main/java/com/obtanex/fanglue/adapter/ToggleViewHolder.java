/*
 * Caches the button, image and toggle button of one ToggleGridAdapter cell.
 */
package com.obtanex.fanglue.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

class ToggleViewHolder {

	final ToggleGridAdapter owner;
	public Button button;
	public ImageView image;
	public ToggleButton toggle;

	ToggleViewHolder(ToggleGridAdapter adapter) {
		this.owner = adapter;
	}
}
