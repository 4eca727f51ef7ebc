/*
 * Bridge web client for the sun question screen. The constructor gives BridgeWebViewClient the
 * echo handler and calls init(), then registers four named handlers, each holding this client so
 * it can reach the activity. Page-finished and URL-override calls go straight to the superclass.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class ProQuestionSunWebView extends BridgeWebViewClient {

    final ActivityProQuestionSun sunQuestionActivity;

    public ProQuestionSunWebView(ActivityProQuestionSun sunQuestion,
                                 WebView webView) {
        super(webView, new ProQuestionSunEchoHandler(sunQuestion));
        this.sunQuestionActivity = sunQuestion;
        // init() runs before any registerHandler call in this constructor.
        init();
        registerHandler("hideLoadding", new ProQuestionSunHideLoadingHandler(this,
                sunQuestion));
        registerHandler("showLoadding", new ProQuestionSunShowLoadingHandler(this,
                sunQuestion));
        // "showPromptBox" and "showLoadding" go to different handlers, but both send the same
        // reply string.
        registerHandler("showPromptBox", new ProQuestionSunPromptBoxHandler(this,
                sunQuestion));
        // This handler finishes the activity, so the page calling it is closed with its screen.
        registerHandler("submitgoodsSuccessBack", new ProQuestionSunSubmitBackHandler(this,sunQuestion));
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
