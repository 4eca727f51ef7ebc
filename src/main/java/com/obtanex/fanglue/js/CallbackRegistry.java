/*
 * Maps callback ids to ResultCallback objects for the owning client. Registering an id that
 * already exists replaces the earlier callback.
 */
package com.obtanex.fanglue.js;

import java.util.HashMap;
import java.util.Map;

class CallbackRegistry {

	final BridgeWebViewClient owner;
	Map callbacks;

	CallbackRegistry(BridgeWebViewClient webviewClient) {
		owner = webviewClient;
		callbacks = new HashMap();
	}

	public void register(String callbackId, ResultCallback resultCallback) {
		callbacks.put(callbackId, resultCallback);
	}
}
