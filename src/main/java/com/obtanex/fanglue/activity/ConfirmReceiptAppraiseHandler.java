/*
 * Opens the single-product comment screen for the receipt page. It reads orderId and productId
 * from the message's nested "data" object, puts both as extras on an Intent for ActivityComment,
 * starts that Intent from the bridge's activity, and replies "0" to the page.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转到产品评价
 *
 */
class ConfirmReceiptAppraiseHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptAppraiseHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android跳转产品评价!" + data);
		// The payload must be a JSONObject, or this cast throws ClassCastException before any
		// screen opens.
		JSONObject jsonObject = (JSONObject) data;
		// Both ids start as empty strings, so a parse failure still opens the comment screen. For
		// example, if data has orderId but no productId, orderId keeps its value, the warning is
		// logged and productId is sent as "".
		String orderId = "";
		String productId = "";
		try {
			JSONObject jsonData = jsonObject.getJSONObject("data");
			orderId = jsonData.getString("orderId");
			productId = jsonData.getString("productId");
		} catch (JSONException e) {
			CommonUtils.logWarning("ActivityConfirmReceipt,insertToAppraise解析出错");
		}

		Intent evaluateIntent = new Intent(this.bridge.activity,
				ActivityComment.class);
		evaluateIntent.putExtra("orderId", orderId);
		evaluateIntent.putExtra("productId", productId);
		this.bridge.activity.startActivity(evaluateIntent);
		callback.onResponse("0");
	}
}
