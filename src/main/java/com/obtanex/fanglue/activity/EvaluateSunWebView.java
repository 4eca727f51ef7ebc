/*
 * WebView client for the evaluation page. It passes EvaluateSunEchoHandler to BridgeWebViewClient,
 * calls init(), and registers handlers under three names: the two loading-dialog calls and
 * "insertToAppraise". Page-finished and URL-override events go to the base class, while load
 * errors stop and clear the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class EvaluateSunWebView extends BridgeWebViewClient {
    final ActivityEvaluateSun activity;

    public EvaluateSunWebView(ActivityEvaluateSun act, WebView webView) {
        super(webView, new EvaluateSunEchoHandler(act));
        this.activity = act;
        init();
        // 给html注册回调函数
        registerHandler("hideLoadding", new EvaluateSunHideLoadingHandler(
                this, act));
        registerHandler("showLoadding", new EvaluateSunShowLoadingHandler(
                this, act));
        // "insertToAppraise" is handled by EvaluateSunBillCallback, which also receives this
        // client and the activity.
        registerHandler("insertToAppraise", new EvaluateSunBillCallback(
                this, act));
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
     * super is not called here, so a load error only stops the view and clears its content.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        view.stopLoading();
        view.clearView();
    }
}
