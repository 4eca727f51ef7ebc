/*
 * Opens the multi-product evaluation screen. JsonParser.parseCallbackData turns the page's message
 * into the activity's orderInfo. Only that object's order id is passed to ActivityEvaluateSun, and
 * then the handler replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;

import org.json.JSONObject;

/**
 * 跳转到多产品评价
 *
 */
class ConfirmReceiptMultiAppraiseHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptMultiAppraiseHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android跳转多产品评价!" + data);
		Intent evaluateSunIntent = new Intent(this.bridge.activity,
				ActivityEvaluateSun.class);
		// The parsed order is stored on the shared activity, not in a local, so it stays there
		// after this call. The payload must be a JSONObject or the cast throws.
		this.bridge.activity.orderInfo = JsonParser
				.parseCallbackData((JSONObject) data);
		evaluateSunIntent.putExtra("orderId",
				this.bridge.activity.orderInfo.getOrderId());
		this.bridge.activity.startActivity(evaluateSunIntent);
		callback.onResponse("0");
	}
}
