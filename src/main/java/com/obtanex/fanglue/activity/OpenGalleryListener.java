/*
 * Opens the gallery on the selected pictures, and does nothing while nothing is selected.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;

class OpenGalleryListener implements View.OnClickListener {
	final AlbumActivity activity;

	OpenGalleryListener(final AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (BitmapLoader.bitmapList.size() > 0) {
			// The position extra is the string "1", not an int, and the album's stored intent is
			// reused, so earlier extras stay on it.
			activity.intent.putExtra("position", "1");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
	}
}
