/*
 * Handler that CouponsWebView passes to the BridgeWebViewClient constructor. It logs whatever
 * arrives and answers with a constant string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class CouponsEchoHandler implements JsMessageHandler {
    final ActivityCoupons activity;

    CouponsEchoHandler(ActivityCoupons activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
