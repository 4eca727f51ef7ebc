/*
 * Web-view client that connects the second-level menu page to native code. It passes an echo
 * handler to its superclass, calls init, and then registers three named JS handlers. Two of them
 * show or hide the menu activity's loading dialog, and the third answers help-list calls with an
 * empty string.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class ErjiMenuBridgeWebView extends BridgeWebViewClient {
	
	final ActivityHtmlErjiMenu menu;
	
	public ErjiMenuBridgeWebView(ActivityHtmlErjiMenu menu,WebView view) {
		super(view, new ErjiMenuEchoHandler(menu));
		this.menu=menu;

		// init runs before any handler is registered.
		init();
		
		registerHandler("hideLoadding", new ErjiMenuHideLoadingHandler(this, menu));
		registerHandler("showLoadding", new ErjiMenuShowLoadingHandler(this, menu));
		registerHandler("erjiMemberHelpList", new ErjiMenuMemberHelpListHandler(this, menu));
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// On a load error the page is stopped and the view is cleared, and the superclass is not
		// called.
		view.stopLoading();
		view.clearView();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	
}
