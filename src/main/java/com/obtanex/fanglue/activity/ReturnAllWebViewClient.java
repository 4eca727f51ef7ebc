/*
 * WebView client for the all-returns page that sets up its JS bridge. The base class gets an echo
 * handler and init runs. Seven named handlers are then registered, covering the loading dialog,
 * the records, rule, progress and return screens, and going back to the home tab.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class ReturnAllWebViewClient extends BridgeWebViewClient {

    /**
     * The handlers reach the activity's dialog, user id and user name through this field.
     */
    final ActivityReturnAll activity;

    public ReturnAllWebViewClient(final ActivityReturnAll activity, final WebView webView) {
        super(webView, new ReturnAllMessageEchoHandler(activity));
        this.activity = activity;
        init();
        // Each name must match the one the page calls, spelling included, as with "hideLoadding".
        registerHandler("hideLoadding", new ReturnAllHideLoadingHandler(this, activity));// 注册下JS端要调用的方法
        registerHandler("showLoadding", new ReturnAllShowLoadingHandler(this, activity));
        registerHandler("insertTorelevantRecords", new ReturnAllOpenRecordsHandler(this, activity));
        registerHandler("insertToGoodsRule", new ReturnAllExchangeRuleHandler(this, activity));
        registerHandler("insertToHomePage", new ReturnAllGoHomeHandler(this, activity));
        registerHandler("insertToreturnProgress", new ReturnAllProgressHandler(this, activity));
        registerHandler("insertToExchangeGoods", new ReturnAllOpenReturnHandler(this, activity));
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // On a load error the view stops loading and is cleared, and the base class is not called.
        view.stopLoading();
        view.clearView();
    }
}
