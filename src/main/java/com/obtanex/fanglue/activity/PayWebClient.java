/*
 * Bridge WebView client for the payment page. It gives the superclass a logging default handler,
 * calls init(), then registers handlers for hideLoadding, showLoadding, getProductList,
 * doFinishChangePayDeliveryEvent and doChangeSelZitiPlaceEvent. Load errors stop the view and
 * clear it.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class PayWebClient extends BridgeWebViewClient{

	public PayWebClient(ActivityPayDistrit payActivity,WebView webView) {
		super(webView, new PayJsMessageHandler(payActivity));
		// Set before the handlers are built; the loading handlers read it through their owner
		// field.
		this.payActivity = payActivity;
		init();
		//js调用的Java方法
		registerHandler("hideLoadding", new PayHideLoadingHandler(this, payActivity));
		registerHandler("showLoadding", new PayShowLoadingHandler(this, payActivity));
		registerHandler("getProductList", new ProductListJsHandler(this, payActivity));
		registerHandler("doFinishChangePayDeliveryEvent", new PayDeliveryJsHandler(this, payActivity));
		registerHandler("doChangeSelZitiPlaceEvent", new SelfAddressJsHandler(this, payActivity));
	}
	/**
	 * Holds the activity whose loadingDialog the show and hide handlers toggle.
	 */
	final ActivityPayDistrit payActivity;

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// stopLoading and then clearView leave a blank view, and the superclass method is not
		// called.
		view.stopLoading();
		view.clearView();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		return super.shouldOverrideUrlLoading(view, url);
	}
}
