/*
 * Connects the product list page's web view to native code. The constructor gives
 * CommodityJsHandler to the bridge base class, calls init, and then registers four named handlers
 * built with this client and the activity: showing and hiding the loading dialog, supplying the
 * product id list, and opening a product's details. A load error stops and blanks the view instead
 * of reaching the base class.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 商品列表界面webclient
 */
class CommodityWebClient extends BridgeWebViewClient {

    final ActivityCommodityList activity;

    public CommodityWebClient(ActivityCommodityList activity, WebView webView) {
        super(webView, new CommodityJsHandler(activity));
        this.activity = activity;

        this.init();
        this.registerHandler("hideLoadding", new CommodityHideLoadingHandler(this, activity));
        this.registerHandler("showLoadding", new CommodityShowLoadingHandler(this, activity));
        this.registerHandler("getProductList", new GetProductListHandler(this,activity));
        this.registerHandler("goodToDetail", new GoodToDetailHandler(this,activity));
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
        view.stopLoading();
        view.clearView();
    }
}
