/*
 * Decodes one image off the UI thread for ImageCacheActivity. It tries the local path at full size
 * first, falls back to the host's downsampled decode of filePath, and uses the placeholder when
 * both fail. The result is cached under cacheKey and then handed to a LoadCallbackRunnable on the
 * host's handler, which reads this task's fields on that thread.
 */
package com.obtanex.fanglue.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.obtanex.fanglue.activity.BaseActivity;

class ImageLoadTask extends Thread {

    final ImageCacheActivity host;
    final boolean useLocalFile;
    final String localPath;
    final String filePath;
    final String cacheKey;
    Bitmap bitmap;
    final ImageLoadCallback callback;
    final ImageView imageView;

    ImageLoadTask(ImageCacheActivity host, boolean useLocalFile,
                  String localPath, String filePath, String cacheKey,
                  ImageLoadCallback callback, ImageView imageView) {

        super();

        this.host = host;
        this.useLocalFile = useLocalFile;
        this.localPath = localPath;
        this.filePath = filePath;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void run() {

        try {
            if (useLocalFile) {
                // decodeFile returns null for a missing or unreadable file, and that null triggers
                // the filePath fallback.
                bitmap = BitmapFactory.decodeFile(localPath);
                if (bitmap == null) {
                    bitmap = host.decodeBitmap(filePath);
                }
            } else {
                // An exception from either decode, such as a missing file at filePath, is
                // swallowed and leaves bitmap null.
                bitmap = host.decodeBitmap(filePath);
            }
        } catch (Exception e) {

        }
        // When every decode fails, the cache and callback get BaseActivity.placeholderBitmap instead.
        if (bitmap == null) {
            bitmap = BaseActivity.placeholderBitmap;
        }
        Log.e(host.tag, "-------thumb------" + bitmap);
        host.cacheBitmap(cacheKey, bitmap);

        // Without a callback the runnable sets the bitmap on the ImageView itself.
        host.handler.post(new LoadCallbackRunnable(this));
    }
}
