/*
 * Adapts a WebView ValueCallback to a ResultCallback. The value is cast to a String, and a value
 * wrapped in double quotes is decoded as a JSON string before being handed on.
 */
package com.obtanex.fanglue.js;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONTokener;

class JsValueCallback implements ValueCallback {

	final BridgeWebViewClient owner;
	final ResultCallback callback;

	JsValueCallback(BridgeWebViewClient webviewClient,
			ResultCallback resultCallback) {
		owner = webviewClient;
		callback = resultCallback;
	}

	public void onReceiveValue(Object obj) {
		unquote((String) obj);
	}

	public void unquote(String json) {
		// With no callback, the value is ignored.
		if (callback != null) {
			String result = json;
			// 带引号的是JSON字符串: 去掉两端的引号并还原其中的转义字符
			if (result != null && result.startsWith("\"")
					&& result.endsWith("\""))
				try {
					// For example, the quoted JSON text "ab" becomes ab, and escapes inside the
					// quotes are restored.
					result = (String) new JSONTokener(result).nextValue();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			// Unquoted values pass through unchanged, as does quoted text that fails to parse.
			callback.onResult(result);
		}
	}
}
