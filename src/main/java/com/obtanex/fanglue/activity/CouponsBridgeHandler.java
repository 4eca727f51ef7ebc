/*
 * Handler that CouponsWebViewClient passes to its BridgeWebViewClient constructor. It logs
 * whatever data JavaScript sends and replies to each message with the same fixed string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class CouponsBridgeHandler implements com.obtanex.fanglue.js.JsMessageHandler {
    final ActivityMyCoupons activity;

    CouponsBridgeHandler(ActivityMyCoupons activity) {this.activity=activity;}
    @Override
    public void handle(Object data, com.obtanex.fanglue.js.JsResponseCallback jsResponseCallback) {

        CommonUtils.log("ObjC Received message from JS:" + data);

        jsResponseCallback.onResponse("Response for message from ObjC!");

    }
}
