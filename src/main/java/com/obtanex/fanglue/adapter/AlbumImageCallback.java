/*
 * Puts a loaded bitmap into an album image view only while the view's tag still equals the URL
 * passed as the first extra argument, so a view reused for another row keeps its newer image.
 */
package com.obtanex.fanglue.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.obtanex.fanglue.common.ImageLoadCallback;

class AlbumImageCallback implements ImageLoadCallback {

	final AlbumAdapter owner;

	AlbumImageCallback(AlbumAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView == null || bitmap == null) {
			Log.e(this.owner.TAG, "callback, bmp null");
			return;
		}
		// params must hold at least one element, and that first element must be the URL as a
		// String.
		String url = (String) params[0];
		if (url != null && url.equals((String)imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		} else {
			Log.e(this.owner.TAG, "callback, bmp not match");
		}
	}
}
