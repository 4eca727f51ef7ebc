/*
 * Bridge web client for the progress-query page. The constructor passes the echo handler as the
 * default, calls init, and then registers handlers for hiding and showing the loading dialog and
 * for opening a detail screen. On load errors it stops loading and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * 设置Progress-quere界面的webviewclient
 */
class ProgressQueryWebView extends BridgeWebViewClient {

	final ActivityProgressQuery activity;

	public ProgressQueryWebView(ActivityProgressQuery activity, WebView webView) {
		super(webView, new ProgressQueryEchoHandler(activity));
		this.activity = activity;
		this.init();
		this.registerHandler("hideLoadding", new ProgressQueryHideLoadingHandler(this, activity));
		this.registerHandler("showLoadding", new ProgressQueryShowLoadingHandler(this, activity));
		// The page opens a detail screen through this name, so the string must match the page
		// script exactly.
		this.registerHandler("insertToreturnProgressstep", new ProgressQueryOpenDetailHandler(this, activity));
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
