/*
 * Bridge web client for the question screen. The constructor gives BridgeWebViewClient the echo
 * handler and calls init(), then registers the loading-dialog and product-navigation handlers,
 * each holding this client so it can reach the activity. Page-finished and URL-override calls go
 * to the superclass.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class ProQuestionWebView extends BridgeWebViewClient {
    final ActivityProQuestion questionActivity;

    public ProQuestionWebView(ActivityProQuestion questionActivity, WebView webView) {
        super(webView, new ProQuestionEchoHandler(questionActivity));
        this.questionActivity = questionActivity;
        // init() runs before any registerHandler call in this constructor.
        init();
        registerHandler("hideLoadding", new ProQuestionHideLoadingHandler(this, questionActivity));
        registerHandler("showLoadding", new ProQuestionShowLoadingHandler(this, questionActivity));
        // "goodToDetail" expects numeric data and starts ActivityProDetail.
        registerHandler("goodToDetail", new ProQuestionGoodToDetailHandler(this,questionActivity));

    }

    @Override
    public void onPageFinished(WebView webView, String webUrl) {
        super.onPageFinished(webView, webUrl);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        // super is not called; on a load error the page is stopped and the view's content cleared.
        // The error code and URL are ignored.
        webView.stopLoading();
        webView.clearView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {

        return super.shouldOverrideUrlLoading(webView, webUrl);
    }

}
