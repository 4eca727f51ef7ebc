/*
 * Answers the home page script's request for the device id. It reads the id through
 * CommonUtils.getDeviceId, stores it on the home page activity, and replies with a JSON string
 * that holds it under uuid.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class HomePageDeviceIdHandler implements JsMessageHandler {
	final HomeWebViewClient owner; final _HomePageActivity activity;
	HomePageDeviceIdHandler(HomeWebViewClient owner, _HomePageActivity _activity) {
		this.owner = owner; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ActivityFillOrder:js传递设备号给html" + data);
		// The id is read again on every call, overwriting the earlier value in deviceId.
		owner.activity.deviceId =  CommonUtils.getDeviceId(owner.activity);
		JSONObject object = new JSONObject();
		try {
			object.put("uuid", owner.activity.deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the put failed, the reply is an empty JSON object.
		jsResponseCallback.onResponse(object.toString());
	}
}
