/*
 * Bridge web client for the detail page. The constructor passes the echo handler as the default,
 * calls init, and then registers three named handlers the page can call. Load errors stop the load
 * and clear the view; page finish and URL loading defer to the base client.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 设置ProgressQueryDetail界面的webviewclient
 */
class ProgressQueryDetailWebView extends BridgeWebViewClient {

	final ActivityProgressQueryDetail activity;

	public ProgressQueryDetailWebView(ActivityProgressQueryDetail activity, WebView webView) {
		super(webView, new ProgressQueryDetailEchoHandler(activity));
		this.activity = activity;
		this.init();
		// The handler names must match the names the page script uses exactly, including the
		// spellings hideLoadding and showLoadding.
		this.registerHandler("hideLoadding", new ProgressQueryDetailHideLoadingHandler(this, activity));
		this.registerHandler("showLoadding", new ProgressQueryDetailShowLoadingHandler(this, activity));
		this.registerHandler("contactUseQQ", new ProgressQueryDetailContactHandler(this, activity));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// No error page is shown, and the base error handler is not called; the load stops and the
		// view's content is cleared.
		view.stopLoading(); // 停止加载
		view.clearView();

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		return super.shouldOverrideUrlLoading(view, url);
	}
}
