package com.obtanex.fanglue.js;

import android.webkit.ValueCallback;

class JsValueCallback implements ValueCallback {

	final BridgeWebViewClient owner;
	final ResultCallback callback;

	JsValueCallback(BridgeWebViewClient webviewClient,
			ResultCallback resultCallback) {
		owner = webviewClient;
		callback = resultCallback;
	}

	/**
	 * The value is cast to String, so any other type throws ClassCastException.
	 */
	public void onReceiveValue(Object obj) {
		unquote((String) obj);
	}

	public void unquote(String json) {
		// With no callback the value is dropped. Unquoted values such as 42 pass through
		// unchanged.
		if (callback != null) {
			String result = json;
			// 去掉两端的引号并删除所有反斜杠
			if (result != null && result.startsWith("\"")
					&& result.endsWith("\""))
				result = result.substring(1, result.length() - 1).replaceAll(
						"\\\\", "");
			callback.onResult(result);
		}
	}
}
