/*
 * Answers the responseUUID bridge call with a JSON string holding a uuid key, taken from
 * CommonUtils.getDeviceId for the bridge's activity; the incoming data is only logged.
 */
package com.obtanex.fanglue.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 向js返回设备号
 */
class PublicDeviceIdHandler implements JsMessageHandler {
	
	final WebViewClientWrapper bridge;

	final PublicActivity activity;

	PublicDeviceIdHandler(WebViewClientWrapper bridge,PublicActivity activity) {
		this.bridge = bridge ;
		this .activity = activity ;
	}

	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ActivityFillOrder:js传递设备号给html" + data);
		String deviceId = CommonUtils.getDeviceId(bridge.activity); // 设备号
		JSONObject jsonObject = new JSONObject();
		try {
			// With a String value, put cannot fail its number check; a null deviceId removes the
			// key, so the reply becomes {}.
			jsonObject.put("uuid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsResponseCallback.onResponse(jsonObject.toString());
	}

}
