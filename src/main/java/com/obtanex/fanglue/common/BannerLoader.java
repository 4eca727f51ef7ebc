/*
 * Creates a banner ImageView from a layout and starts loading the image into it, returning the
 * view before the image arrives.
 */
package com.obtanex.fanglue.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Inflates a banner image view and loads the given image into it.
 */
public class BannerLoader {
    public static ImageView createBanner(Context context, String url) {
        ImageView imageView = (ImageView)LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        // One banner drawable covers the loading, empty-URL and failure cases, and loaded images
        // are cached in memory and on disk.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.banner).showImageForEmptyUri(R.drawable.banner)
                .showImageOnFail(R.drawable.banner).cacheInMemory(true).cacheOnDisc(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, displayImageOptions);
        return imageView;
    }
}
