/*
 * Bridge web client for the receipt-address page. The constructor passes the echo handler as the
 * default, calls init, and then registers handlers for hiding and showing the loading dialog, for
 * returning a chosen address, and for opening the add and edit screens. On load errors it stops
 * loading and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 设置ReceiptAddress界面的webviewclient
 */
class ReceiptAddressWebView extends BridgeWebViewClient {

	final ActivityReceiptAddress activity;

	public ReceiptAddressWebView(ActivityReceiptAddress activity, WebView webView) {
		super(webView, new ReceiptAddressEchoHandler(activity));
		this.activity = activity;
		this.init();


		this.registerHandler("hideLoadding", new ReceiptAddressHideLoadingHandler(this, activity));
		this.registerHandler("showLoadding", new ReceiptAddressShowLoadingHandler(this, activity));

		// The chosen address comes back through the name appCallback, so the page script must use
		// that exact string.
		this.registerHandler("appCallback", new ReceiptAddressSelectHandler(this, activity));
		this.registerHandler("doAddNewAddressEvent", new ReceiptAddressAddNewHandler(this, activity));
		this.registerHandler("doAddressEditEvent", new ReceiptAddressEditHandler(this, activity));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// No error page is shown, and the base error handler is not called; the view is only
		// stopped and cleared.
		view.stopLoading(); // 停止加载
		view.clearView();

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		return super.shouldOverrideUrlLoading(view, url);
	}
}
