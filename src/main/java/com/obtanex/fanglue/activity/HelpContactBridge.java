/*
 * Web view client for the contact page that sets up its JavaScript bridge. The constructor gives
 * the base a default message handler, calls init, then registers show and hide loading plus two
 * navigation handlers. The name insertToiphoeMemberHelp here opens ActivityUserHelp, not the
 * screen the same name opens on the help center page. On a load error it stops loading and clears
 * the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class HelpContactBridge extends BridgeWebViewClient {
    final ActivityHelpContact activity;

    public HelpContactBridge(ActivityHelpContact activityHelpContact, WebView webView) {
        super(webView, new HelpContactMessageHandler(activityHelpContact));
        this.activity = activityHelpContact;
        init();
        registerHandler("hideLoadding", new HelpContactHideLoadingHandler(this, activityHelpContact));
        registerHandler("showLoadding", new HelpContactShowLoadingHandler(this, activityHelpContact));
        // insertToerjiList on this page opens ActivityHelpUse, while on the other help page it
        // opens a titled menu.
        registerHandler("insertToerjiList", new HelpContactOpenUseHandler(this, activityHelpContact));
        registerHandler("insertToiphoeMemberHelp", new HelpContactUserHelpHandler(this, activityHelpContact));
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
