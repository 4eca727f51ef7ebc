/*
 * Default handler that OrderJsBridge gives to its base class. It logs each message it receives and
 * answers with a fixed acknowledgement string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OrderDefaultHandler implements JsMessageHandler {
    final ActivityCheckAllOrder activity;

    OrderDefaultHandler(ActivityCheckAllOrder r) { activity = r; }
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + data);
		callback.onResponse("Response for message from ObjC!");
	}

}
