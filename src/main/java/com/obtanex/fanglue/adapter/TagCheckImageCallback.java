/*
 * Puts a loaded bitmap into a toggle-grid image view only while the view's tag still equals the
 * URL passed as the first extra argument, so a view reused for another item keeps its newer image.
 */
package com.obtanex.fanglue.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.obtanex.fanglue.common.ImageLoadCallback;

class TagCheckImageCallback implements ImageLoadCallback {

	final ToggleGridAdapter owner;

	TagCheckImageCallback(ToggleGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView == null || bitmap == null) {
			Log.e(this.owner.TAG, "callback, bmp null");
			return;
		}
		String url = (String) params[0];
		if (url != null && url.equals((String)imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		} else {
			Log.e(this.owner.TAG, "callback, bmp not match");
		}
	}
}
