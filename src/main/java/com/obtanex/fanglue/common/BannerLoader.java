package com.obtanex.fanglue.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.norvavo.R;
import com.nostra13.a.b.d_2;
import com.nostra13.a.b.f_2;
import com.nostra13.a.b.g_2;

/**
 * Inflates a banner image view and loads the given image into it.
 */
public class BannerLoader {
    public static ImageView createBanner(Context context, String url) {
        ImageView imageView = (ImageView)LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        d_2 displayImageOptions = new f_2().a(R.drawable.banner).c(R.drawable.banner)
                .d(R.drawable.banner).a(true).b(true)
                .a();
        g_2.a().a(url, imageView, displayImageOptions);
        return imageView;
    }
}
