/*
 * Answers a JS bridge call with the Android device id, put in a JSON object under the key uuid and
 * sent back through the response callback.
 */
package com.obtanex.fanglue.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** 把android设备号传给html的js调用代码*/
class AdverDetailDeviceIdHandler implements JsMessageHandler {
	final AdverDetailWebClient owner;

	final ActivityAdverDetail activity;

	AdverDetailDeviceIdHandler(AdverDetailWebClient adverDetailWebClient, ActivityAdverDetail activity) {
		this.owner = adverDetailWebClient;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("ActivityFillOrder:js传递设备号给html" + data);
		// The id is read through owner.activity, the web client's activity, not through this
		// class's own activity field.
		String deviceId = CommonUtils.getDeviceId(owner.activity);
		JSONObject obj = new JSONObject();
		try {
			obj.put("uuid", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException from put is only printed, and the reply is still sent, so the page gets
		// an answer either way.
		responseCallback.onResponse(obj.toString());
	}
}
