package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * Bridges the Tiw page to its activity. It hands TiwEchoHandler to the superclass, registers the
 * loading dialog and goodToDetail handlers after init(), and on a load error stops and clears the
 * view.
 */
class TiwJsBridge extends BridgeWebViewClient{
	/**
	 * All three registered handlers reach the activity through this field, including its
	 * loadingDialog and userId.
	 */
	final ActivityMyTiw activity;

	public TiwJsBridge(ActivityMyTiw activity, WebView webView) {
		super(webView, new TiwEchoHandler(activity));
		this.activity = activity;
		init();
		this.registerHandler("hideLoadding", new TiwHideLoadingHandler(this, activity));
    	this.registerHandler("showLoadding", new TiwShowLoadingHandler(this, activity));
    	this.registerHandler("goodToDetail", new GoodToDetailHandler2(this, activity));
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
