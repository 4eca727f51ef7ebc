/*
 * Bridge WebView client for the self-address page. It gives the base class an echo handler and
 * registers four named JS handlers covering the loading dialog, product data and confirmation. On
 * a load error it stops loading and clears the view.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class SelfAddressWebClient extends BridgeWebViewClient {

	final ActivitySelfAddress activity;
	
	public SelfAddressWebClient(ActivitySelfAddress activity, WebView webview) {
		super(webview, new SelfAddressEchoHandler(activity));
		
		this.activity = activity;

		// init() runs after activity is assigned and before the named handlers are registered;
		// those handlers read activity through this client.
		this.init();

		registerHandler("hideLoadding", new SelfAddressHideLoadingHandler(this, activity));

		registerHandler("showLoadding", new SelfAddressShowLoadingHandler(this, activity));

		registerHandler("getProductList", new SelfAddressProductListHandler(this, activity));

		registerHandler("doFinishSelZitiPlaceEvent", new SelfAddressConfirmHandler(this, activity));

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
		// Every error gets the same stop-and-clear response; the error code, description and URL
		// are not used.
		view.stopLoading();
		view.clearView();
	}

}
