package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client for ActivityProductDetail. BaseWebChromeClient is built around the client passed
 * in, and progress updates go through it with nothing logged or added.
 */
class ProductDetailWebChromeClientCopy extends BaseWebChromeClient {
    final ActivityProductDetail productActivity;

    ProductDetailWebChromeClientCopy(ActivityProductDetail productActivity, WebChromeClient webChromeClient2) {
        super(webChromeClient2);
        this.productActivity = productActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
