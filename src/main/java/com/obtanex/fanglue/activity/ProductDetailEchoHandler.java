/*
 * Handler that ProductDetailWebView passes to the BridgeWebViewClient constructor. It logs
 * whatever JS sent and answers with a fixed acknowledgement string, without reading the activity.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class ProductDetailEchoHandler implements com.obtanex.fanglue.js.JsMessageHandler {
    final ActivityProductDetail productActivity;

    ProductDetailEchoHandler(ActivityProductDetail productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void handle(final Object data, final com.obtanex.fanglue.js.JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
