/*
 * Handles the page's request to review several products at once. It parses the payload into the
 * activity's order model, records the order's status and opens the multi-product evaluation screen
 * with request code 2.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class MultiAppraiseHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    MultiAppraiseHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转多产品评价!" + data);
        Intent intent = new Intent(bridge.activity,
                ActivityEvaluateSun.class);
        JSONObject data2 = (JSONObject) data;
        bridge.activity.orderInfo = JsonParser.parseCallbackData(data2);
        bridge.activity.orderStatus = bridge.activity.orderInfo.getStatus();
        // Only the order id is passed on; this handler gives the evaluation screen no user id or
        // product data.
        intent.putExtra("orderId", bridge.activity.orderInfo.getOrderId());
        bridge.activity.startActivityForResult(intent, 2);
        callback.onResponse("0");
    }

}
