/*
 * Handles insertToduopingBask. It parses the JSONObject payload into order info and stores it on
 * the activity's orderInfo, then starts ActivityEvaluateSun with that order's id under orderId and
 * replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONObject;

class EvaluateHandler implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

    EvaluateHandler(OrderDetailJsBridge bridge, ActivityOrderDetail activity){
    	this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		CommonUtils.log("js调Android跳转多产品评价!" + data);
		Intent intent2 = new Intent(bridge.activity, ActivityEvaluateSun.class);
		// A payload that is not a JSONObject makes this cast throw, so no screen starts and no
		// reply is sent.
		bridge.activity.orderInfo = JsonParser.parseCallbackData((JSONObject)data);
		intent2.putExtra("orderId", bridge.activity.orderInfo.getOrderId());
		bridge.activity.startActivity(intent2);
		callback.onResponse("0");
	}
}
