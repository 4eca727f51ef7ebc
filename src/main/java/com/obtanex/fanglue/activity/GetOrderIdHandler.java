/*
 * Answers a JavaScript request with a JSON object built from the id and orderId fields of the
 * bridge's activity; the incoming data is ignored.
 */
package com.obtanex.fanglue.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 向js返回id和订单id
 */
class GetOrderIdHandler implements JsMessageHandler {

	final LogisticWebViewClient bridge;
	final LogisticActivity activity;

	GetOrderIdHandler(LogisticWebViewClient bridge, LogisticActivity activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {

		JSONObject json;
		try {
			// The text is built by concatenation and parsed by org.json, which accepts unquoted
			// keys; if parsing fails, the stack trace is printed and no response is sent.
			json = new JSONObject("{id:" + bridge.activity.id + ",orderId:"
					+ bridge.activity.orderId + "}");
			jsResponseCallback.onResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
