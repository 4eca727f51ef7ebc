/*
 * Holds the cover, check icon, flag icon, name and count views of one album row, so they are
 * looked up once for each inflated view.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

	final AlbumAdapter owner;
	public ImageView cover;
	public ImageView checkIcon;
	public ImageView flagIcon;
	public TextView nameText;
	public TextView countText;

	AlbumViewHolder(AlbumAdapter owner) {
		this.owner = owner;
	}
}
