/*
 * Web view client for the order-filling page that connects JavaScript message names to native
 * handlers. The constructor passes an echo handler to the base class, calls init() and then
 * registers eleven named handlers. Each handler gets this bridge and the activity, and reaches the
 * activity through this bridge's field. Load errors stop the page and clear the view, and URL
 * loading is left to the base client.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class FillOrderJsBridge extends BridgeWebViewClient {
	final ActivityFillOrder	activity;

	public FillOrderJsBridge(ActivityFillOrder activity, WebView webView) {
		super(webView, new FillOrderJsEchoHandler(activity));
		this.activity = activity;

		// init() runs before any registerHandler call. Each registered name must match exactly the
		// name the page's script sends, or that message finds no handler.
		init();

		registerHandler("hideLoadding", new FillOrderHideLoadingHandler(this, activity));
		registerHandler("showLoadding", new FillOrderShowLoadingHandler(this, activity));
		registerHandler("getPid", new FillOrderProductIdHandler(this, activity));
		registerHandler("responseUUID", new FillOrderDeviceIdHandler(this, activity));
		registerHandler("goAddressListEvent", new FillOrderReceiptAddressHandler(this, activity));
		registerHandler("good_the_new_address", new FillOrderNewAddressHandler(this, activity));
		registerHandler("doChangePayDeliveryEvent", new FillOrderPayDeliveryHandler(this, activity));
		registerHandler("doGoodsBillEvent", new FillOrderProductListHandler(this, activity));
		registerHandler("doSetBillInfoEvent", new FillOrderInvoiceHandler(this, activity));
		registerHandler("doCouponsEvent", new FillOrderCouponHandler(this, activity));

		registerHandler("submitOrderSuccess", new FillOrderSubmitHandler(this, activity));

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// 当检测到错误时，立即停止网页加载
		view.stopLoading();
		// Clearing the view removes what was partly drawn, so no half-loaded page stays on screen
		// after the error.
		view.clearView();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
		
	}
}
