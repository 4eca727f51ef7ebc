/*
 * Lets a message handler reply: onResponse wraps the data in a JsMessage tagged with the stored
 * callback id and queues it on the owner.
 */
package com.obtanex.fanglue.js;

class JsEventBinder implements JsResponseCallback {

	final BridgeWebViewClient owner;
	final String callbackId;

	JsEventBinder(BridgeWebViewClient webviewClient, String callbackId) {
		this.owner = webviewClient;
		this.callbackId = callbackId;
	}

	public void onResponse(Object obj) {
		JsMessage jsmessage = new JsMessage(owner);
		jsmessage.responseId = callbackId;
		jsmessage.responseData = obj;
		owner.queueMessage(jsmessage);
	}
}
