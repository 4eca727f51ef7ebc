/*
 * Caches the name TextView of one area row, found once when AreaListAdapter inflates that row.
 */
package com.obtanex.fanglue.adapter;

import android.widget.TextView;

class AreaViewHolder {

	final AreaListAdapter owner;
	TextView nameText;

	AreaViewHolder(AreaListAdapter owner) {
		this.owner = owner;
	}
}
