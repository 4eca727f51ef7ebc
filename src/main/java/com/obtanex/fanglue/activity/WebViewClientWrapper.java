/*
 * Bridge client for PublicActivity. It gives PublicJsMessageHandler to the base class as the
 * default handler, then registers six named handlers, for showing and hiding the loading dialog,
 * closing, user info, device id and image clicks. Each handler reaches the activity through this
 * client. Loading and URL handling are left to BridgeWebViewClient, while a load error stops and
 * clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

/**
 * PublicActivity页面的WebViewClient，绑定js事件
 */
class WebViewClientWrapper extends BridgeWebViewClient {
	
	final PublicActivity activity;

	public WebViewClientWrapper(PublicActivity activity, WebView webView) {
		super(webView, new PublicJsMessageHandler(activity));
		// Handlers read the activity through this field when JavaScript calls them, not when they
		// are registered.
		this.activity = activity;
		init();
		
		
		//----------------------------------------绑定js事件-----------------------------------------------------
		registerHandler("hideLoadding", new PublicHideLoadingHandler(this, activity));
		registerHandler("showLoadding", new PublicShowLoadingHandler(this, activity));
		registerHandler("closeActivity",new PublicCloseHandler(this,  activity));
		registerHandler("getUserInfo", new PublicUserInfoHandler(this, activity));
		registerHandler("responseUUID", new PublicDeviceIdHandler(this, activity));
		// Image clicks are turned into messages for PublicActivity's handler by
		// PublicJsEventHandler.
		registerHandler("onImageClick", new PublicJsEventHandler(this, activity));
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
