/*
 * Opens the order detail screen for an order picked on the receipt page. It passes the id read
 * from data.orderId together with the activity's userId, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳到订单详情
 *
 */
class ConfirmReceiptOrderDetailHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptOrderDetailHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android跳到订单详情!" + data);
		JSONObject jsonObject = (JSONObject) data;
		// If the message has no "data" object or no orderId, the stack trace is printed and this
		// stays "". The detail screen is still opened with that empty id.
		String orderId = "";
		try {
			orderId = jsonObject.getJSONObject("data").getString("orderId");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Intent orderDetailIntent = new Intent(this.bridge.activity,
				ActivityOrderDetails.class);
		orderDetailIntent.putExtra("orderId", orderId);
		// The user id is read from the bridge's activity at call time, so it must be set before
		// the page sends this message.
		orderDetailIntent.putExtra("intent_userid", this.bridge.activity.userId);
		this.bridge.activity.startActivity(orderDetailIntent);
		callback.onResponse("0");
	}
}
