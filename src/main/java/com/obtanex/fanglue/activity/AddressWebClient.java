/*
 * Connects the add-address page's web view to native code. The constructor gives
 * AddAddressEchoHandler to the bridge base class, calls init, and then registers four handlers
 * that JavaScript calls by name. Each handler is built with this client and the activity.
 * Page-finished and URL-loading events go straight to the base class.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 添加新地址webclient
 */
class AddressWebClient extends BridgeWebViewClient {

    final ActivityAddNewAddress activity;

    public AddressWebClient(ActivityAddNewAddress activity, WebView webView) {
        super(webView, new AddAddressEchoHandler(activity));
        this.activity = activity;

        // init is called before any registerHandler call, so the bridge is set up before the names
        // are added.
        this.init();
        this.registerHandler("hideLoadding", new AddAddressHideLoadingHandler(this,activity));
        this.registerHandler("showLoadding", new AddressShowLoadingHandler(this,activity));
        this.registerHandler("doChooseAddressEvent", new AddressRegionHandler(this, activity));
        this.registerHandler("doFinishAddNewAddressEvent", new AddressSaveJsHandler(this, activity));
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
