/*
 * Bridge web client for the stage activity. It registers hideLoadding and showLoadding handlers,
 * each built with this client and the activity, so the page script can reach the activity through
 * those named calls.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class StageWebClient extends BridgeWebViewClient {
    final ActivityMyStage activity;

    public StageWebClient(ActivityMyStage activity, WebView webView) {
        // init runs before registering, and the names must match what the page's script
        // calls. Any other message goes to JsMessageHandler2.
        super(webView, new JsMessageHandler2(activity));
        // The field is assigned before the handlers are created, so HideLoaddingHandler finds it
        // set when it reads webClient.activity.
        this.activity = activity;
        init();
        registerHandler("hideLoadding", new HideLoaddingHandler(this, activity));
        registerHandler("showLoadding", new ShowLoadingBridgeHandler(this, activity));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On any load error the page is stopped and cleared, and the superclass method is not
        // called.
        view.stopLoading();
        view.clearView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
