/*
 * Web-view client for the ActivityIntegralMore page. It passes an echo handler to the superclass,
 * calls init, and registers two JS handlers, "hideLoadding" and "showLoadding", that toggle that
 * activity's loading dialog.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class IntegralMoreBridgeWebView extends BridgeWebViewClient {
	
	final ActivityIntegralMore more;
	
	public IntegralMoreBridgeWebView(ActivityIntegralMore more,	WebView view) {
		super(view, new IntegralMoreEchoHandler(more));
		this.more=more;

		// init runs before any handler is registered.
		init();
		
		registerHandler("hideLoadding", new IntegralMoreHideLoadingHandler(this, more));
		registerHandler("showLoadding", new IntegralMoreShowLoadingHandler(this, more));
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// A load error stops loading and clears the view, and the superclass is not called.
		view.stopLoading();
		view.clearView();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	
}
