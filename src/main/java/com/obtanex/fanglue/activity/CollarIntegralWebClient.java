/*
 * Connects the points-claiming page's web view to native code. The constructor gives
 * CollarIntegralJsHandler to the bridge base class, calls init, and then registers five named
 * handlers. All five share this client and the activity: showing and hiding the loading dialog,
 * reading user info, opening a product's details, and claiming points. A load error stops and
 * blanks the view instead of reaching the base class.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 领取积分界面webclient
 */
class CollarIntegralWebClient extends BridgeWebViewClient {

    final ActivityCollarIntegral activity;

    public CollarIntegralWebClient(ActivityCollarIntegral activity, WebView webView) {
        super(webView, new CollarIntegralJsHandler(activity));
        this.activity = activity;

        this.init();
        this.registerHandler("hideLoadding", new HideLoadingHandler3(this,activity));
        this.registerHandler("showLoadding", new ShowLoadingHandler3(this,activity));
        this.registerHandler("getUserInfo", new GetUserInfoHandler(this, activity));
        this.registerHandler("doGoodsDetails", new DoGoodsDetailsHandler(this,activity));
        this.registerHandler("dobroughtIntegral", new BroughtIntegralHandler(this, activity));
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
