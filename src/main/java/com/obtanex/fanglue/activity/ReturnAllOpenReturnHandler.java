/*
 * JS bridge handler for "insertToExchangeGoods" that opens the return form for one product. It
 * expects a JSONObject whose "data" object holds the order id, product id, picture, name, count,
 * and exchangeable and returnable counts. Those values are copied into extras, ActivityReturn is
 * started, and the handler replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ReturnAllOpenReturnHandler implements JsMessageHandler {
    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllOpenReturnHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android跳转退换货界面!" + data.toString());

        // A payload that is not a JSONObject throws here, before any reply is sent.
        JSONObject json = (JSONObject) data;
        // A missing key throws JSONException at its getString call, so the form is not started,
        // but the reply below is still sent.
        try {
            JSONObject goods = json.getJSONObject("data");
            String orderId = goods.getString("orderId");
            String productId = goods.getString("productId");
            String proPic = goods.getString("pic");
            String proName = goods.getString("productName");
            // The counts are read with getString, so they are passed on as strings.
            String proNum = goods.getString("num");
            String proCanHuan = goods.getString("canHhNum");
            String proCanTui = goods.getString("canThNum");

            Intent intent = new Intent(bridge.activity, ActivityReturn.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("product_pic", proPic);
            intent.putExtra("product_name", proName);
            intent.putExtra("product_num", proNum);
            intent.putExtra("productId", productId);
            // "canHhNum" is sent as "intent_huanhuo" and "canThNum" as "intent_tuihuo".
            intent.putExtra("intent_huanhuo", proCanHuan);
            intent.putExtra("intent_tuihuo", proCanTui);
            bridge.activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
