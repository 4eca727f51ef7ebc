/*
 * Connects the submit-order WebView to native code. The constructor installs
 * SubmitOrderEchoHandler as the default handler and calls init. It then registers named handlers
 * the page's JavaScript can call for the loading dialog, app data, online and WeChat payment,
 * continuing shopping, order details and a forgotten pay password. A page load error stops loading
 * and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class SubmitOrderWebView extends BridgeWebViewClient {
    final ActivitySubmitOrder activity;

    public SubmitOrderWebView(ActivitySubmitOrder activity,
                              WebView webView) {
        super(webView, new SubmitOrderEchoHandler(activity));
        this.activity = activity;

        init();
        //js调native隐藏等待框
        registerHandler("hideLoadding", new HideLoadingHandler5(
                this, activity));
        //js调native显示等待框
        registerHandler("showLoadding", new ShowLoadingHandler5(
                this, activity));
        // Each name is the key the page's JavaScript calls by, so renaming one here breaks that
        // call unless the page changes to match.
        registerHandler("getAppData", new OrderResultCallback(
                this, activity));
        registerHandler("onlineSubPay", new ConfigCheckCallback(
                this, activity));
        registerHandler("weChatPayment", new OrderJsonCallback(
                this, activity));
        registerHandler("doContinueShoppingEvent", new ResetMainTabCallback(
                this, activity));
        registerHandler("insertTocheckDetailsonline", new OpenOrderDetailsCallback(
                this, activity));
		//忘记支付密码
		registerHandler("goForgetPayPassWordEvent", new NoOpCallback(
                this, activity));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Stops the load and blanks the view; super is not called here.
        view.stopLoading();
        view.clearView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
