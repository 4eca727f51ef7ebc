/*
 * Bridge web client for the evaluate screen. The constructor gives BridgeWebViewClient the echo
 * handler and calls init(), then registers three named handlers, each holding this client so it
 * can reach the activity. Page-finished and URL-override calls go straight to the superclass.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class ProEvaluateWebView extends BridgeWebViewClient {
    final ActivityProEvaluate evaluateActivity;

    public ProEvaluateWebView(ActivityProEvaluate evaluateActivity, WebView webView) {
        super(webView, new ProEvaluateEchoHandler(evaluateActivity));
        this.evaluateActivity = evaluateActivity;
        // init() runs before any registerHandler call in this constructor.
        init();
        registerHandler("hideLoadding", new ProEvaluateHideLoadingHandler(this, evaluateActivity));
        registerHandler("showLoadding", new ProEvaluateShowLoadingHandler(this, evaluateActivity));
        registerHandler("insertToHomePage", new ProEvaluateToHomeHandler(this, evaluateActivity));
    }

    @Override
    public void onPageFinished(WebView webView, String webUrl) {
        super.onPageFinished(webView, webUrl);
    }

    /**
     * super is not called; on a load error the page is stopped and the view's content cleared. The
     * error code and URL are ignored.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        webView.stopLoading();
        webView.clearView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {

        return super.shouldOverrideUrlLoading(webView, webUrl);
    }

}
