/*
 * Web view client for the trade-success screen. The echo handler goes to the base bridge client,
 * then five named handlers are registered: two for the loading dialog, one that opens order
 * details, and two continue-shopping calls that reset MainActivity's tabs and close activities the
 * same way. A failed load stops loading and blanks the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class TradeSuccessWebViewClient extends BridgeWebViewClient {

    final ActivityTradeSuccess activity;

    public TradeSuccessWebViewClient(final ActivityTradeSuccess activity, final WebView webView) {
        super(webView, new TradeSuccessBridgeEcho(activity));

        // Set before registration, because every handler reaches the activity through this
        // client's field rather than its own.
        this.activity = activity;
        init();
        registerHandler("hideLoadding", new TradeSuccessHideLoadingHandler(
                this, activity));
        registerHandler("showLoadding", new TradeSuccessShowLoadingHandler(
                this, activity));
        registerHandler("insertTocheckDetailsonline",
                new TradeSuccessOpenDetailsHandler(this, activity));
        registerHandler("doWxContinueShoppingEvent",
                new TradeSuccessWxContinueShoppingHandler(this, activity));
        registerHandler("doContinueShoppingEvent",
                new TradeSuccessContinueShoppingHandler(this, activity));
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
        // stopLoading halts the failed load before clearView blanks what was drawn.
        view.stopLoading();
        view.clearView();
    }
}
