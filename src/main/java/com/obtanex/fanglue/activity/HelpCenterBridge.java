/*
 * Web view client for the help center page that sets up its JavaScript bridge. The constructor
 * gives the base a default message handler, calls init, then registers four named handlers: show
 * and hide loading, open a help item, and open the sales union screen. On a load error it stops
 * loading and clears what the view displays.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class HelpCenterBridge extends BridgeWebViewClient {
    final ActivityHelpCenter activity;

    public HelpCenterBridge(ActivityHelpCenter activityHelpCenter, WebView webView) {
        super(webView, new HelpCenterMessageHandler(activityHelpCenter));
        this.activity = activityHelpCenter;
        init();
        registerHandler("hideLoadding", new HelpCenterHideLoadingHandler(this, activityHelpCenter));
        registerHandler("showLoadding", new HelpCenterShowLoadingHandler(this, activityHelpCenter));
        // Handler names must match the strings the page sends exactly, including the spellings
        // Loadding and iphoe.
        registerHandler("insertToiphoeMemberHelp", new HelpCenterOpenItemHandler(this, activityHelpCenter));
        registerHandler("insertTosalesUnion", new HelpCenterSaleUnionHandler(this, activityHelpCenter));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        view.stopLoading();
        // Blanks the view so a partly loaded page is not left on screen.
        view.clearView();//清除当前webview显示的内容
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
