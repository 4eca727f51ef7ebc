/*
 * WebViewClient for LogisticActivity that wires up the JavaScript bridge. It gives the base class
 * a default reply handler, then registers four named handlers, each of which reaches the activity
 * through this client. Page-finished and URL handling are left to BridgeWebViewClient, while a
 * load error stops and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * LogisticActivity页面的WebViewClient，绑定js事件
 */
class LogisticWebViewClient extends BridgeWebViewClient {

	final LogisticActivity activity;

	public LogisticWebViewClient(LogisticActivity activity, WebView webView) {
		super(webView, new JsMessageReplyHandler(activity));
		// Handlers read the activity through this field when JavaScript calls them, not when they
		// are registered.
		this.activity = activity;
		init();
		
		//----------------------------------------绑定js事件-----------------------------------------------------
		registerHandler("hideLoadding", new HideLoadingHandler7(this, activity));
		registerHandler("showLoadding", new ShowLoadingHandler7(this, activity));
		registerHandler("closeActivity",new CloseActivityHandler(this,  activity));
		registerHandler("getOrderId", new GetOrderIdHandler(this, activity));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// super is not called, so any error handling in BridgeWebViewClient is skipped.
		view.stopLoading();// 停止网页的加载
		view.clearView();
	}
}
