package com.obtanex.fanglue.js;

class JsEventBinder implements JsResponseCallback {

	final BridgeWebViewClient owner;
	final String name;

	JsEventBinder(BridgeWebViewClient webviewClient, String eventName) {
		this.owner = webviewClient;
		this.name = eventName;
	}

	/**
	 * Wraps the response in a JsMessage named after the bound event, then passes it to the owner.
	 */
	public void onResponse(Object obj) {
		JsMessage jsmessage = new JsMessage(owner);
		jsmessage.name = name;
		jsmessage.value = obj;
		owner.queueMessage(jsmessage);
	}
}
