package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client for ActivityProductDetail. BaseWebChromeClient is built around the client passed
 * in, and progress updates go through it with nothing logged or added.
 */
class ProductDetailWebChromeClient extends BaseWebChromeClient {
    final ActivityProductDetail productActivity;

    ProductDetailWebChromeClient(ActivityProductDetail productActivity, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.productActivity = productActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
