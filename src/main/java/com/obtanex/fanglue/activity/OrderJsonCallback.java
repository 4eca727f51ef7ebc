/*
 * JS bridge handler that parses a JSON order payload, copies three string fields onto the
 * submit-order activity and posts the raw payload to the activity's handler as message 620. It
 * never answers through the JS callback.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderJsonCallback implements JsMessageHandler {

    final SubmitOrderWebView context;
    final ActivitySubmitOrder activity;

    OrderJsonCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {

        Message msg = context.activity.handler.obtainMessage();
        msg.what = 620;
        msg.obj = data.toString();

        // Fields are copied in order, so a missing key stops partway: earlier fields keep their
        // new values, later ones keep old ones, and the message is still sent.
        try {
            JSONObject orderJson = new JSONObject(data.toString());
            context.activity.orderId = orderJson.getString("orderId");
            context.activity.totalMoney = orderJson.getString("totalMoney");
            context.activity.bingIp = orderJson.getString("bingIp");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        context.activity.handler.sendMessage(msg);
    }
}
