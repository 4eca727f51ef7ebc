package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONObject;

class ConfirmReceiptHandler implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

	ConfirmReceiptHandler(OrderDetailJsBridge bridge, ActivityOrderDetail activity){
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		CommonUtils.log("js调Android跳转确认收货!" + data);
		// The payload must be a JSONObject or the cast throws; the parsed result is kept on the
		// activity and supplies the length and order id extras.
		bridge.activity.requestHelper = JsonParser.parseCallbackData((JSONObject)data);
		Intent intent2 = new Intent(bridge.activity, ActivityConfirmReceipt.class);
		intent2.putExtra("leng", bridge.activity.requestHelper.getLeng());
		intent2.putExtra("orderId", bridge.activity.requestHelper.getOrderId());
		bridge.activity.startActivity(intent2);
		callback.onResponse("0");
	}
}
