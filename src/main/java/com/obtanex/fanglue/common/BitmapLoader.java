/*
 * Decodes an image file in two passes. A bounds-only pass reads its size, then a freshly opened
 * stream decodes it downsampled by a power of two so that neither side exceeds 1000 px.
 */
package com.obtanex.fanglue.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapLoader {

	public static ArrayList bitmapList = new ArrayList<Bitmap>();
	public static int loadCount = 0;

	public static Bitmap decodeBitmap(String filePath) throws IOException {

		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File(filePath)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// halve until both sides fit within 1000 px
		int sampleSize = 0;
		// Example: for 3000x2000, 3000>>1 is 1500 but 3000>>2 is 750, so sampleSize is 2,
		// inSampleSize is 4, and the bitmap comes out 750x500.
		while (options.outWidth >> sampleSize > 1000
				|| options.outHeight >> sampleSize > 1000) {
			sampleSize++;
		}

		BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(
				new File(filePath)));
		options.inSampleSize = (int) Math.pow(2.0D, sampleSize);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(bis2, null, options);
		bis2.close();
		return bitmap;
	}
}
