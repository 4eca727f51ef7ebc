/*
 * StoreJsBridge passes this handler to the BridgeWebViewClient constructor. It logs any payload
 * from the page and replies with a fixed string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class StoreEchoHandler implements JsMessageHandler{
	private final ActivityMyStore activity;

	StoreEchoHandler(ActivityMyStore activity){
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		// A null payload is logged as the text null rather than throwing.
		CommonUtils.log("ObjC Received message from JS:" + data);
		callback.onResponse("Response for message from ObjC!");
	}
}
