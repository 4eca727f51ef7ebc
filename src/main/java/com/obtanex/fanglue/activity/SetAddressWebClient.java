/*
 * Bridge WebView client for the set-address page. An echo handler goes to the base class, show and
 * hide loading handlers are registered by name, and a load error stops loading and clears the
 * view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class SetAddressWebClient extends BridgeWebViewClient {

	final ActivitySetAddress activity;
	
	public SetAddressWebClient(ActivitySetAddress activity, WebView webview) {
		super(webview, new SetAddressEchoHandler(activity));
		
		this.activity = activity;

		this.init();

		registerHandler("hideLoadding", new SetAddressHideLoadingHandler(this, activity));

		registerHandler("showLoadding", new SetAddressShowLoadingHandler(this, activity));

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
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The error code, description and failing URL are ignored, so every error gets the same
		// stop-and-clear response.
		view.stopLoading();
		view.clearView();
		
	}

}
