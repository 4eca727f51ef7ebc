/*
 * Gives activities an in-memory image cache keyed by path, which holds bitmaps through soft
 * references so the system can reclaim them. loadImage serves a cached bitmap at once. Otherwise
 * it clears the ImageView and starts an ImageLoadTask thread, which decodes the image, stores it
 * through cacheBitmap and posts it back through handler.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class ImageCacheActivity extends Activity {

	private ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	/**
	 * Bound to the looper of the thread that creates the activity; results from load threads are
	 * posted through it.
	 */
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();

	public Bitmap decodeBitmap(String filePath) throws IOException {

		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File(filePath)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// halve until both sides fit within 256 px
		int sampleSize = 0;
		// Example: 1024x768 stops at sampleSize 2, because 1024>>2 is 256, so inSampleSize is 4
		// and the bitmap is 256x192.
		while (options.outWidth >> sampleSize > 256
				|| options.outHeight >> sampleSize > 256) {
			sampleSize++;
		}

		BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(
				new File(filePath)));
		options.inSampleSize = (int) Math.pow(2.0D, sampleSize);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(bis2, null, options);
		} finally {
			bis2.close();
		}

	}

	public void loadImage(final ImageView imageView, final String localPath,
			final String filePath, final ImageLoadCallback callback) {

		if (TextUtils.isEmpty(localPath) && TextUtils.isEmpty(filePath)) {
			Log.e(tag, "no paths pass in");
			return;
		} else {

			boolean isLocalFile = true;
			String path = null;

			// A non-empty localPath wins over filePath and also becomes the cache key.
			if (!TextUtils.isEmpty(localPath)) {
				path = localPath;
				isLocalFile = true;
			} else if (!TextUtils.isEmpty(filePath)) {
				path = filePath;
				isLocalFile = false;
			} else {
				return;
			}

			final String cacheKey = path;

			if (bitmapCache.containsKey(cacheKey)) {

				SoftReference<Bitmap> reference = bitmapCache.get(path);

				// The soft reference may already be cleared, and then the image is reloaded below.
				Bitmap bitmap = reference.get();

				if (bitmap != null) {
					if (callback != null) {
						callback.onImageLoaded(imageView, bitmap, filePath);
					}
					imageView.setImageBitmap(bitmap);
					Log.d(tag, "hit cache");

					return;
				}
			}	
			// Clearing first keeps the view from showing its old image while the thread loads.
			imageView.setImageBitmap(null);
			ImageLoadTask imageloadTask = new ImageLoadTask(this, isLocalFile,
					localPath, filePath, cacheKey, callback, imageView);

			imageloadTask.start();
		}
	}

	public void cacheBitmap(String key, Bitmap bitmap) {

		if (!TextUtils.isEmpty(key) && bitmap != null) {
			bitmapCache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}
}
