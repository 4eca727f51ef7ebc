/*
 * Bridge handler that answers the order page with a JSON object. The object holds the activity's
 * product ids under "products" and their counts under "countIds".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FillOrderProductIdHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderProductIdHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js调Android传递productIdStr给html" + bridge.activity.productId);
		JSONObject orderObject = new JSONObject();
		// put throws only for a bad value, such as a non-finite number. In that case the error is
		// printed and the object is still sent without the field that failed.
		try {
			orderObject.put("products", bridge.activity.productId);
			orderObject.put("countIds", bridge.activity.productNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callback.onResponse(orderObject);
	}
}
