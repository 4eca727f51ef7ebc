/*
 * Connects the ad-detail activity's WebView to a JavaScript bridge and registers six named
 * handlers, each built with this client and the activity. On a load error the view is stopped and
 * cleared. Page-finished and URL overriding are passed straight to the bridge superclass.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class AdverDetailWebClient extends BridgeWebViewClient {
    final ActivityAdverDetail activity;

    public AdverDetailWebClient(ActivityAdverDetail activity2, WebView webView) {
        // init runs before any handler is registered. The names must match exactly what the
        // page's script calls, including the "Loadding" spelling.
        super(webView, new AdverDetailEchoHandler(activity2));
        // The field is set before init and before any handler is created, so handlers holding this
        // client can read it.
        this.activity = activity2;
        init();
        registerHandler("hideLoadding", new AdverHideLoadingHandler(this, activity2));
        registerHandler("showLoadding", new ShowLoadingJsHandler2(this, activity2));
        registerHandler("closeActivity", new AdverDetailCloseHandler(this, activity2));
        registerHandler("getUserInfo", new AdverDetailUserInfoHandler(this, activity2));
        registerHandler("responseUUID", new AdverDetailDeviceIdHandler(this, activity2));
        registerHandler("onImageClick", new AdverDetailMessageHandler(this, activity2));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The superclass method is not called here, so the bridge base does no error handling of
        // its own.
        view.stopLoading();
        view.clearView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
