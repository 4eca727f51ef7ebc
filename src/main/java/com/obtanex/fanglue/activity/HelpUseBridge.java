/*
 * Web view client for the usage help page that sets up its JavaScript bridge with
 * HelpUseEchoHandler as the default handler. After init it registers only the show and hide
 * loading handlers, and on a load error it stops loading and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class HelpUseBridge extends BridgeWebViewClient {
    final ActivityHelpUse activity;

    public HelpUseBridge(ActivityHelpUse activityHelpUse, WebView webView) {
        super(webView, new HelpUseEchoHandler(activityHelpUse));
        this.activity = activityHelpUse;
        init();
        registerHandler("hideLoadding", new HelpUseHideLoadingHandler(this, activityHelpUse));
        registerHandler("showLoadding", new HelpUseShowLoadingHandler(this, activityHelpUse));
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
