/*
 * Bridge-enabled WebViewClient for ActivityMyEvaluate. The constructor hands EvaluateBridgeHandler
 * to BridgeWebViewClient, calls init(), and then registers three handlers. Two of them let page
 * JavaScript hide and show the loading dialog, and "insertToAppraise" opens the comment screen for
 * an order. Page-finish and URL-override calls defer to the base class. A load error stops loading
 * and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

class EvaluateWebViewClient extends com.obtanex.fanglue.js.BridgeWebViewClient {

    final ActivityMyEvaluate activity;

    public EvaluateWebViewClient(ActivityMyEvaluate activity, WebView webView) {
        super(webView, new EvaluateBridgeHandler(activity));
        this.activity = activity;
        init();

        registerHandler("hideLoadding", new EvaluateHideLoadingHandler(this, activity));

        registerHandler("showLoadding", new EvaluateShowLoadingHandler(this, activity));

        registerHandler("insertToAppraise", new EvaluateInsertAppraiseHandler(this, activity));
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
