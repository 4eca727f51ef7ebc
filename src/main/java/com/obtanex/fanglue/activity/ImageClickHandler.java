/*
 * Handles image clicks from the page. It parses the payload as JSON and, only when its tKey is
 * "20", forwards the raw payload to the order activity's handler as message 115.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ImageClickHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    ImageClickHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
	public void handle(Object data, JsResponseCallback callback) {
		String dataStr = data.toString();
		try {
			// The payload is re-parsed from its string form, so it may arrive either as a
			// JSONObject or as a JSON string. Invalid JSON is only printed, and JS is never
			// answered.
			JSONObject jsonObject = new JSONObject(dataStr);
			String tKey = jsonObject.getString("tKey");
			if ("20".equals(tKey)) {
				Message clickMessage = bridge.activity.handler.obtainMessage();
				clickMessage.what = 115;
				clickMessage.obj = data;
				bridge.activity.handler.sendMessage(clickMessage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
