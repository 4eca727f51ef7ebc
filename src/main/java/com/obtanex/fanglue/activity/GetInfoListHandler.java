/*
 * Answers the page script's request for its query parameters with a JSON string. transCode is
 * always put in first. filterType then adds one field: 3 adds productType from categoryId, 2 adds
 * productName, 4 adds teamId, and any other value adds nothing. For example, filterType 2 gives an
 * object with just transCode and productName.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GetInfoListHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	final CategoryDetailJsBridge bridge;
	GetInfoListHandler(CategoryDetailJsBridge _bridge, ActivityCategoryDetail _activity) {
		this.bridge = _bridge; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		JSONObject object = new JSONObject();
		try {
			object.put("transCode", bridge.activity.transcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (bridge.activity.filterType == 3) {
			try {
				object.put("productType", bridge.activity.categoryId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (bridge.activity.filterType == 2) {
			try {
				object.put("productName", bridge.activity.productName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (bridge.activity.filterType == 4){
			try {
				object.put("teamId", bridge.activity.teamId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A failed put is only logged, so the reply is still sent without that field.
		jsResponseCallback.onResponse(object.toString());
	}
}
