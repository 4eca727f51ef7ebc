/*
 * Caches the row layout, status icon, title and date views of one message row for NewsListAdapter.
 */
package com.obtanex.fanglue.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewsViewHolder {
	LinearLayout layout;
	ImageView statusIcon;
	TextView titleText;
	TextView dateText;
}
