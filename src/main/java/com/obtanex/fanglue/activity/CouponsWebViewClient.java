/*
 * Bridge-enabled WebViewClient for ActivityMyCoupons. The constructor hands CouponsBridgeHandler
 * to BridgeWebViewClient, calls init(), and then registers "hideLoadding" and "showLoadding" so
 * page JavaScript can hide and show the activity's loading dialog. Page-finish and URL-override
 * calls defer to the base class. A load error stops loading and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

class CouponsWebViewClient extends com.obtanex.fanglue.js.BridgeWebViewClient {

    final ActivityMyCoupons activity;

    public CouponsWebViewClient(ActivityMyCoupons activity, WebView webView) {
        super(webView, new CouponsBridgeHandler(activity));
        this.activity = activity;
        init();

        registerHandler("hideLoadding", new CouponsHideLoadingHandler2(this, activity));

        registerHandler("showLoadding", new CouponsShowLoadingHandler2(this, activity));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.stopLoading();
        view.clearView();
    }

}
