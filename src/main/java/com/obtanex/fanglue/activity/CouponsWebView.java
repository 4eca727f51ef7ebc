/*
 * WebView client that connects the coupons page to ActivityCoupons through the JS bridge. The
 * constructor passes CouponsEchoHandler to BridgeWebViewClient, calls init(), and then registers
 * four named handlers: loading-dialog show and hide, product list delivery, and coupon selection.
 * Page-finished and URL-override events go straight to the base class, while load errors are
 * handled here.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class CouponsWebView extends BridgeWebViewClient {
    final ActivityCoupons activity;

    public CouponsWebView(ActivityCoupons act, WebView webView) {
        super(webView, new CouponsEchoHandler(act));
        this.activity = act;
        init();
        // Each name must match, letter for letter, the string the page calls, including the
        // spelling "Loadding"; a mismatch leaves that call unanswered by these handlers.
        registerHandler("hideLoadding", new CouponsHideLoadingHandler(this,
                act));
        registerHandler("showLoadding", new CouponsShowLoadingHandler(this,
                act));
        registerHandler("getProductList", new CouponsProductListHandler(this,
                act));
        registerHandler("doFinishCouponsEvent", new CouponsSelectHandler(this,
                act));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * On a load error the view stops loading and clears its content. super is not called, so the
     * base class does nothing for this event.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        view.stopLoading();
        view.clearView();
    }
}
