/*
 * Web view client for the help detail page that sets up its JavaScript bridge. The constructor
 * gives the base a default message handler, calls init, then registers show and hide loading and
 * insertToerjiList, which opens a titled menu. On a load error it stops loading and clears the
 * view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class HelpOtherBridge extends BridgeWebViewClient {
    final ActivityHelpOther activity;

    public HelpOtherBridge(ActivityHelpOther activityHelpOther, WebView webView) {
        super(webView, new HelpOtherMessageHandler(activityHelpOther));
        activity = activityHelpOther;
        init();
        registerHandler("hideLoadding", new HelpOtherHideLoadingHandler(this, activityHelpOther));
        registerHandler("showLoadding", new HelpOtherShowLoadingHandler(this, activityHelpOther));
        registerHandler("insertToerjiList", new HelpOtherErjiListHandler(this, activityHelpOther));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.stopLoading();
        // Blanks the view so a partly loaded page is not left on screen.
        view.clearView();//清除当前webview显示的内容
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
