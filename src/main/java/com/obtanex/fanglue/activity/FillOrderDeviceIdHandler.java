/*
 * Bridge handler that replies to the order page with the activity's device id and logs the
 * incoming message without using it otherwise.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderDeviceIdHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderDeviceIdHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js传递设备号给html" + data);
		// The value is read when the call happens, so the page gets whatever deviceId holds at
		// that moment.
		callback.onResponse(bridge.activity.deviceId);
	}
}
