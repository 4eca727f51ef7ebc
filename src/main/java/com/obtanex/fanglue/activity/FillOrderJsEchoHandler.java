/*
 * Handler given to the order bridge's base class. It logs any message it receives and answers with
 * a fixed text, without touching the activity it stores.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderJsEchoHandler implements JsMessageHandler {
	final ActivityFillOrder	activity;

	FillOrderJsEchoHandler(ActivityFillOrder activity2) {
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + data);
		callback.onResponse("Response for message from ObjC!");
	}
}
