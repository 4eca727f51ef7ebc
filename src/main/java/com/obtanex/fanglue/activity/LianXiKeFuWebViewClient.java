/*
 * Web-view client that keeps each link navigation in the same WebView by loading the URL itself
 * and returning true to stop the default handling.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LianXiKeFuWebViewClient extends WebViewClient {
	final ActivityLianXiKeFu lianXiKeFu;
	
	LianXiKeFuWebViewClient(ActivityLianXiKeFu lianXiKeFu) {
		this.lianXiKeFu = lianXiKeFu;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
