/*
 * Web view client for the category detail page that links named script calls to native handlers.
 * The constructor hands the echo handler to the parent, calls init, and then registers five
 * handlers by name. Each handler gets this client and the activity, and reads the activity's
 * fields through the client. A load error stops loading and blanks the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class CategoryDetailJsBridge extends BridgeWebViewClient {
	final ActivityCategoryDetail activity;
	public CategoryDetailJsBridge(ActivityCategoryDetail c, WebView webView) {
		super(webView, new CategoryDetailEchoHandler(c));
		activity = c;
		// init runs on the parent before any named handler is registered.
		super.init();
		super.registerHandler("hideLoadding", new HideLoadingHandler(this,c));
		super.registerHandler("showLoadding", new ShowLoadingHandler(this,c));
		// 收藏
		super.registerHandler("insertTocollection", new OpenFavoritesHandler(this,c));
		super.registerHandler("insertTogoodsDetails", new OpenProductDetailHandler(this,c));
	    // 提供html获取传入参数的接口
		super.registerHandler("getInfoList",new GetInfoListHandler(this,c));
	}
	@Override
	public void onPageFinished(WebView view, String url) {
	    super.onPageFinished(view, url);
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    // The parent's error handling is not called, so the failed page is cleared from the view
	    // rather than left on screen.
	    view.stopLoading();
	    view.clearView();
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
