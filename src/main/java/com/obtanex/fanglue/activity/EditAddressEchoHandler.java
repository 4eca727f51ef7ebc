/*
 * Handler that EditAddressWebView passes to the BridgeWebViewClient constructor. It logs the
 * payload and always replies with the same fixed text.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 测试js调用Android
 *
 */
class EditAddressEchoHandler implements JsMessageHandler {
    final ActivityEditAddress activity;

    EditAddressEchoHandler(ActivityEditAddress activityEditAddress) {
        this.activity = activityEditAddress;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
