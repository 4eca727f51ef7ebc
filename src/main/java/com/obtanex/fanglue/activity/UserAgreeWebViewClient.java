/*
 * Web view client for the user-agreement screen built on the bridge client. It hands the echo
 * handler to the base constructor, runs init, and registers the two loading-dialog handlers by
 * name. A failed load stops the page and blanks the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class UserAgreeWebViewClient extends BridgeWebViewClient {

    final ActivityUserAgree activity;

    public UserAgreeWebViewClient(final ActivityUserAgree activity, final WebView webView) {
        super(webView, new UserAgreeBridgeEcho(activity));

        // Assigned before the handlers are registered, because they reach the activity through
        // this client's field.
        this.activity = activity;
        init();
        registerHandler("hideLoadding", new UserAgreeHideLoadingHandler(this,
                activity));
        registerHandler("showLoadding", new UserAgreeShowLoadingHandler(this,
                activity));
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
            final String description, final String failingUrl) {
        view.stopLoading();
        view.clearView();
    }
}
