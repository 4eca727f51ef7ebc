/*
 * JS bridge handler that opens the order-details screen from the submit-order activity with the
 * user id and an order id as extras, then replies "0". The reply goes out as soon as startActivity
 * returns, not after the new screen has loaded.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OpenOrderDetailsCallback implements JsMessageHandler {

    final SubmitOrderWebView bridge;
    final ActivitySubmitOrder activity;

    OpenOrderDetailsCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.bridge = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivitySubmitOrder:js调Android显示等待框方法!"
                + "insertTocheckDetailsonline");
        Intent intent = new Intent(bridge.activity, ActivityOrderDetails.class);
        intent.putExtra("intent_userid", bridge.activity.userId);
        // orderInfo and its product must be non-null when the page calls this, or the handler
        // throws before any activity starts.
        intent.putExtra("orderId", bridge.activity.orderInfo.getProduct()
                .getStatus());
        bridge.activity.startActivity(intent);
        callback.onResponse("0");
    }
}
