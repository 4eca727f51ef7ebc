package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * Maps named messages from the order detail page to handlers: show and hide the loading dialog,
 * cancel, buy again, confirm receipt, and single or multi product review. Each handler holds this
 * bridge and reaches the activity through its activity field. A load error stops loading and
 * clears the view.
 */
class OrderDetailJsBridge extends BridgeWebViewClient{
	/**
	 * Every registered handler reads the activity through bridge.activity instead of its own
	 * field.
	 */
	final ActivityOrderDetail activity;

	public OrderDetailJsBridge(ActivityOrderDetail activity, WebView bridge) {
		super(bridge, new OrderDetailEchoHandler(activity));
		this.activity = activity;
		init();
		// Each name must match the string the page's JavaScript sends, so renaming one here breaks
		// that call from the page.
		this.registerHandler("showLoadding", new OrderDetailShowLoadingHandler(this, activity));
    	this.registerHandler("hideLoadding", new OrderDetailHideLoadingHandler(this, activity));
    	this.registerHandler("insertToCancelOrder", new CancelOrderHandler(this, activity));
    	this.registerHandler("insertToShopCart", new BuyAgainHandler2(this, activity));
    	this.registerHandler("insertTosuccessfulDeal", new ConfirmReceiptHandler(this, activity));
    	this.registerHandler("insertToAppraise", new CommentHandler2(this, activity));
    	this.registerHandler("insertToduopingBask", new EvaluateHandler(this, activity));
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

	}

	/**
	 * Does not call the superclass. It only stops the current load and clears the WebView's
	 * content.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		 view.stopLoading();
		 view.clearView();
		 
	}
	 

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
