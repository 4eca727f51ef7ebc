/*
 * Web view client for the order list page that links the page's JavaScript to the order activity.
 * It registers one native handler for each message name the page may call, and each handler holds
 * this bridge to reach the activity. Page load errors stop loading and blank the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class OrderJsBridge extends BridgeWebViewClient {
    final ActivityCheckAllOrder activity;

    public OrderJsBridge(ActivityCheckAllOrder r, WebView webView) {
        super(webView, new OrderDefaultHandler(r));
        activity = r;
        init();

        // Each name must match what the page's script calls. For example, insertTozhifuPwd leads
        // to the password dialog and insertTocheckDetailsonline leads to order details.
        registerHandler("showLoadding", new ShowLoadingHandler2(this, activity));
        registerHandler("hideLoadding", new HideLoadingHandler2(this, activity));
        registerHandler("insertToAppraise", new AppraiseHandler(this, activity));
        registerHandler("insertToduopingBask", new MultiAppraiseHandler(this, activity));
        registerHandler("insertTopay", new PayHandler(this, activity));
        registerHandler("insertTozhifuPwd", new ReceiptConfirmHandler(this, activity));
        registerHandler("insertTosuccessfulDeal", new DealSuccessHandler(this, activity));
        registerHandler("insertToShopCart", new BuyAgainHandler(this, activity));
        registerHandler("insertTocheckDetailsonline", new OrderDetailsHandler(this, activity));
        registerHandler("getTabData", new TabDataHandler(this, activity));
        registerHandler("insertToHomePage", new HomePageHandler2(this, activity));
        registerHandler("onImageClick", new ImageClickHandler(this, activity));
    }

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

    @Override
    public void onReceivedError(WebView view, int errno, String description, String failingUrl) {
        // On a load error the view is stopped and cleared, and the base class error handling is
        // not called.
        view.stopLoading();
        view.clearView();
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
	
}
