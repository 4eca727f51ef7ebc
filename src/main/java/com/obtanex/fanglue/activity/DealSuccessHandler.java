/*
 * Handles the page's confirm-receipt request. It copies the order fields from the payload's nested
 * data object into a fresh HtmlModel on the order activity. It then opens the receipt confirmation
 * screen with that model as a serializable extra and request code 4.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.HtmlModel;

class DealSuccessHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    DealSuccessHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转确认收货!" + data);
        // The new model replaces the previous one before parsing, so a failed parse leaves the
        // activity holding a partly filled model.
        bridge.activity.orderInfo = new HtmlModel();
        JSONObject jsonObj = (JSONObject) data;
        try {
            JSONObject dataObj = jsonObj.getJSONObject("data");
            // leng and productId are read as ints and stored as strings, so a non-numeric value
            // throws and aborts the whole handler.
            int leng = dataObj.getInt("leng");
            bridge.activity.orderInfo.setLeng(leng + "");
            String orderId = dataObj.getString("orderId");
            bridge.activity.orderInfo.setOrderId(orderId);
            int productId = dataObj.getInt("productId");
            bridge.activity.orderInfo.setProductId(productId + "");
            String typeIds = dataObj.getString("typeIds");
            bridge.activity.orderInfo.setTypeIds(typeIds);
            bridge.activity.orderStatus = dataObj.getString("status");
            bridge.activity.orderInfo.setStatus(bridge.activity.orderStatus);
        } catch (JSONException e) {
            CommonUtils.logWarning("parseHtmlCallBackData方法出错"
                    + e.toString());
            // If any key is missing or has the wrong type, nothing opens and JS gets no reply.
            return;
        }
        bridge.activity.orderStatus = bridge.activity.orderInfo.getStatus();
        Intent intent = new Intent(bridge.activity,
                ActivityConfirmReceipt.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data",
                bridge.activity.orderInfo);
        intent.putExtra("intent_userid", bridge.activity.userId);
        intent.putExtras(bundle);
        bridge.activity
                .startActivityForResult(intent, 4);
        callback.onResponse("0");
    }

}
