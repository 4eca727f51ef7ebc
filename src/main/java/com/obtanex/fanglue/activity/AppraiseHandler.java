/*
 * Handles the page's request to review a single product. It parses the JS payload into an order
 * model, records the order's status on the order-list activity, and opens the comment screen with
 * request code 1.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.HtmlModel;

class AppraiseHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    AppraiseHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转产品评价!" + data);
        // The payload must be a JSONObject; any other type throws ClassCastException here.
        JSONObject jsonObj = (JSONObject) data;
        HtmlModel order = JsonParser.parseCallbackData(jsonObj);
        bridge.activity.orderStatus = order.getStatus();
        Intent intent = new Intent(bridge.activity, ActivityComment.class);
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("intent_data", order.getPic());
        intent.putExtra("productId", order.getProductId());
        intent.putExtra("intent_userid", bridge.activity.userId);
        intent.putExtra("intent_chushihua", 1);
        bridge.activity.startActivityForResult(intent, 1);
        // JS gets "0" right after the launch, without waiting for the comment screen's result.
        callback.onResponse("0");
    }

}
