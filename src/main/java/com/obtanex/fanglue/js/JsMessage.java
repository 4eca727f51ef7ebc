/*
 * Holds one bridge message. Calls use handlerName, data and callbackId, while replies use
 * responseId and responseData; every field starts null.
 */
package com.obtanex.fanglue.js;

class JsMessage {

	final BridgeWebViewClient owner;
	Object data;
	String handlerName;
	String callbackId;
	String responseId;
	Object responseData;

	JsMessage(BridgeWebViewClient webviewClient) {
		owner = webviewClient;
		handlerName = null;
		callbackId = null;
		responseId = null;
		responseData = null;
		data = null;
	}
}
