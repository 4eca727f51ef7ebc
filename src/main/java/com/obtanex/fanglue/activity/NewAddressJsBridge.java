package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * Bridges the new address page to its activity. It hands the echo handler to the superclass,
 * registers the loading dialog handlers after init(), and on a load error stops and clears the
 * view.
 */
class NewAddressJsBridge extends BridgeWebViewClient{
	/**
	 * The registered handlers reach the activity through this field, which is assigned before they
	 * are created.
	 */
	final ActivityNewAddress activity;

	public NewAddressJsBridge(ActivityNewAddress activity, WebView webView) {
		super(webView, new NewAddressEchoHandler(activity));
		this.activity = activity;
		init();
		this.registerHandler("hideLoadding", new NewAddressHideLoadingHandler(this, activity));
    	this.registerHandler("showLoadding", new NewAddressShowLoadingHandler(this, activity));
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
