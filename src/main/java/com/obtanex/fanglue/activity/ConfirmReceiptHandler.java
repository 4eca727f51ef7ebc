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
		// activity and goes to ActivityConfirmReceipt under intent_data, where it reads it.
		bridge.activity.orderInfo = JsonParser.parseCallbackData((JSONObject)data);
		Intent intent2 = new Intent(bridge.activity, ActivityConfirmReceipt.class);
		intent2.putExtra("intent_data", bridge.activity.orderInfo);
		bridge.activity.startActivity(intent2);
		callback.onResponse("0");
	}
}
