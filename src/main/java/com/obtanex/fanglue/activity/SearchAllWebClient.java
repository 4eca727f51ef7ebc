/*
 * Bridge WebView client for the search-all screen. It passes SearchAllEchoHandler to the base
 * class, registers a toast handler, and issues one callHandler request toward JS while the client
 * is still being constructed.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class SearchAllWebClient extends BridgeWebViewClient {

	final ActivitySearchAll activity;
	
	public SearchAllWebClient(ActivitySearchAll activity, WebView webview) {
		super(webview, new SearchAllEchoHandler(activity));
		
		this.activity = activity;
		
		this.init();

        registerHandler("hideLoadding", new SearchAllToastHandler(this, activity));
        
        try {
			// The JSON text is a fixed literal, so the JSONException branch runs only if this
			// literal is edited into invalid JSON.
			this.callHandler("hideLoaddin1g", new JSONObject("{\"foo\":\"before ready\" }"), new SearchAllToastCallback(this, activity)); //调用JS方法
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

}
