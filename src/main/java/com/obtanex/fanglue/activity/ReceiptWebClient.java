/*
 * Connects the receipt-confirmation page's web view to native code. The constructor gives
 * ReceiptJsHandler to the bridge base class, calls init, and then registers six handlers that
 * JavaScript calls by name. Each handler is built with this client and the activity: showLoadding,
 * hideLoadding, insertToAppraise, insertToduopingBask, insertTocheckDetailsonline and
 * insertTogoodsDetails. Page-finished and URL-loading events go straight to the base class.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 确认收货界面webclient
 */
class ReceiptWebClient extends BridgeWebViewClient {

    final ActivityConfirmReceipt activity;

    public ReceiptWebClient(ActivityConfirmReceipt activity, WebView webView) {
        super(webView, new ReceiptJsHandler(activity));
        this.activity = activity;

        this.init();
        this.registerHandler("showLoadding", new ConfirmReceiptShowLoadingHandler(this, activity));
        this.registerHandler("hideLoadding", new ConfirmReceiptHideLoadingHandler(this, activity));
        this.registerHandler("insertToAppraise", new ConfirmReceiptAppraiseHandler(this, activity));
        this.registerHandler("insertToduopingBask", new ConfirmReceiptMultiAppraiseHandler(this, activity));
        this.registerHandler("insertTocheckDetailsonline", new ConfirmReceiptOrderDetailHandler(this, activity));
        this.registerHandler("insertTogoodsDetails", new ConfirmReceiptProductDetailHandler(this,activity));
    }

    //页面加载完成
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    //页面加载错误
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The base class's error callback is not called; the failed page is stopped and its view
        // blanked instead.
        view.stopLoading();
        view.clearView();
    }
}
