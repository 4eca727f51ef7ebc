package com.obtanex.fanglue.js;

class JsMessage {

	final BridgeWebViewClient owner;
	Object extra;
	String type;
	String source;
	String name;
	Object value;

	/**
	 * Every field starts null, and callers set only the ones they use.
	 */
	JsMessage(BridgeWebViewClient webviewClient) {
		owner = webviewClient;
		type = null;
		source = null;
		name = null;
		value = null;
		extra = null;
	}
}
