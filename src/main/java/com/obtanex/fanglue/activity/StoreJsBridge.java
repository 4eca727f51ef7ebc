package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges the store page to its activity. It hands StoreEchoHandler to the superclass, registers
 * five named handlers after init(), then sends a hideLoaddin1g call with a small JSON payload
 * whose reply ToastJsCallback shows as a toast.
 */
class StoreJsBridge extends BridgeWebViewClient{
	final ActivityMyStore activity;
	
	public StoreJsBridge(ActivityMyStore activity, WebView webView) {
		super(webView, new StoreEchoHandler(activity));
		this.activity = activity;
		init();
		// Each name must match the string the page's JavaScript sends, and every handler reaches
		// the activity through this bridge's activity field.
		this.registerHandler("hideLoadding", new HideLoadingHandler4(this, activity));
		this.registerHandler("showLoadding", new ShowLoadingHandler4(this, activity));
		this.registerHandler("showPromptBox", new PromptBoxHandler(this, activity));
		this.registerHandler("insertToHomePage", new HomeTabHandler(this, activity));
		this.registerHandler("insertTogoodsDetails", new GoodsDetailHandler(this, activity));



		// The try is needed because the JSONObject constructor declares the checked JSONException.
		// This literal is valid JSON, so the catch only prints a stack trace.
		try {
			this.callHandler("hideLoaddin1g", new JSONObject("{\"foo\":\"before ready\" }"), new ToastJsCallback(this, activity));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
