/*
 * Handles a JavaScript bridge message from the evaluation page. It parses the posted JSON into
 * order details, stores them on the activity and opens the comment screen for that order and
 * product. The page gets the reply "0" after the screen has been started.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONObject;

class EvaluateSunBillCallback implements JsMessageHandler {
	final EvaluateSunWebView							evaluateSunWebView;
	final ActivityEvaluateSun	activity;

	EvaluateSunBillCallback(EvaluateSunWebView evaluateSunWebView2, ActivityEvaluateSun activity2) {
		evaluateSunWebView = evaluateSunWebView2;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityEvaluateSun:js调Android跳转分期账单!" + data);
		Intent commentIntent = new Intent(evaluateSunWebView.activity, ActivityComment.class);
		commentIntent.putExtra("intent_userid", evaluateSunWebView.activity.userId);
		// The data must be a JSONObject or the cast throws. The parsed result stays on the
		// activity after this call, and its ids fill the extras below.
		evaluateSunWebView.activity.orderInfo = JsonParser.parseCallbackData((JSONObject) data);
		commentIntent.putExtra("orderId", evaluateSunWebView.activity.orderInfo.getOrderId());
		commentIntent.putExtra("productId", evaluateSunWebView.activity.orderInfo.getProductId());
		// Request code 1 marks this return when the comment screen finishes.
		evaluateSunWebView.activity.startActivityForResult(commentIntent, 1);
		callback.onResponse("0");

	}
}
