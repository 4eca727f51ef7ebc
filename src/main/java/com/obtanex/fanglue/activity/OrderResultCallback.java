/*
 * JS bridge handler that builds the order-result JSON for the page from the submit-order
 * activity's product and replies with it. As a side effect it stores the product status as the
 * activity's orderNo, before any key is written.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.Product;

import org.json.JSONException;
import org.json.JSONObject;

class OrderResultCallback implements JsMessageHandler {

    final SubmitOrderWebView context;
    final ActivitySubmitOrder activity;

    OrderResultCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {

        JSONObject obj = new JSONObject();
        // 获取下单结果返回给h5
        Product product = context.activity.orderInfo.getProduct();

        context.activity.orderNo = product.getStatus();
        // A JSONException is caught with nothing done, so the reply still goes out with whatever
        // keys were put before it.
        try {
            obj.put("resultId", product.getUpdateTime());
            obj.put("parentOrderId", product.getTags());
            // 应付总额
            obj.put("totalMoney", product.getRemark());
            obj.put("orderId", product.getStatus());
            obj.put("bingIp", CommonUtils.getDeviceId(context.activity));
        } catch (JSONException e) {

        }

        callback.onResponse(obj);
    }
}
