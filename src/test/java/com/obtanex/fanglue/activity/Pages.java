package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays a WebView screen's page for the order tests (jobs 7, 8): Robolectric's WebView runs no
 * script, so the page's side of the bridge is done here through the bridge's own entry path.
 */
final class Pages {

	private static final String SEND = "WebViewJavascriptBridge._handleMessageFromNative(";

	private Pages() {
	}

	/** The page has loaded: the bridge injects its script. */
	static WebViewClient loaded(WebView webView) {
		ShadowWebView shadow = shadowOf(webView);
		WebViewClient client = shadow.getWebViewClient();
		client.onPageFinished(webView, shadow.getLastLoadedUrl());
		return client;
	}

	/** The page calls a native handler; the answer the bridge sends back, or null. */
	static JSONObject call(WebView webView, String handler, Object data) throws Exception {
		JSONObject message = new JSONObject();
		message.put("handlerName", handler);
		message.put("data", data);
		message.put("callbackId", "cb_" + handler);
		ShadowWebView shadow = shadowOf(webView);
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "fanglue://__QUEUE_MESSAGE__"));
		shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[" + message + "]");
		return lastSent(webView);
	}

	/** The last message the bridge sent to the page, or null. */
	static JSONObject lastSent(WebView webView) throws Exception {
		String script = shadowOf(webView).getLastEvaluatedJavascript();
		if (script == null || !script.startsWith(SEND)) {
			return null;
		}
		return new JSONObject(script.substring(SEND.length(), script.length() - 2));
	}
}
