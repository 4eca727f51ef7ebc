/*
 * Receives a loaded bitmap with its ImageView, plus the file path as the extra argument.
 */
package com.obtanex.fanglue.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadCallback {
	public void onImageLoaded(ImageView imageview, Bitmap bitmap,
			Object... args);
}
