/*
 * Handles the page's order-details request. It reads the nested data object, stores its status on
 * the order activity and opens the order details screen with request code 5, unless payType is
 * "3".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OrderDetailsHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    OrderDetailsHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转订单详情!" + data);
        JSONObject datas = (JSONObject) data;
        try {
        	JSONObject jsonObj = datas.getJSONObject("data");
        	bridge.activity.orderStatus = jsonObj.getString("status");
        	String orderId = jsonObj.getString("orderId");
        	String payType = jsonObj.getString("payType");
        	// If the payload lacks parentOrderId, this line throws, so no screen opens and JS gets
        	// no reply.
        	jsonObj.getString("parentOrderId");
        	if(!payType.equals("3"))
        	{
        		Intent intent = new Intent(bridge.activity, ActivityOrderDetails.class);
        		intent.putExtra("intent_userid", bridge.activity.userId);
        		intent.putExtra("orderId", orderId);
        		intent.putExtra("intent_data1", bridge.activity.showDetail);
        		bridge.activity.startActivityForResult(intent, 5);
        	}
        	// For payType "3" no screen opens, but JS still gets "0".
        	callback.onResponse("0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
