/*
 * WebView client for the sale-union page. After the base class gets an echo handler and init runs,
 * it registers handlers to hide and show the loading dialog.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class SaleUnionWebViewClient extends BridgeWebViewClient {

    /**
     * The loading handlers reach the activity's dialog through this field.
     */
    final ActivitySaleUnion activity;

    public SaleUnionWebViewClient(final ActivitySaleUnion activity, final WebView webView) {
        super(webView, new SaleUnionMessageEchoHandler(activity));
        this.activity = activity;
        // init is called before any handler is registered.
        init();
        registerHandler("hideLoadding", new SaleUnionHideLoadingHandler(this, activity));// 注册下JS端要调用的方法
        registerHandler("showLoadding", new SaleUnionShowLoadingHandler(this, activity));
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
        // A load error stops loading and clears the view, without calling the base class.
        view.stopLoading();
        view.clearView();
    }
}
