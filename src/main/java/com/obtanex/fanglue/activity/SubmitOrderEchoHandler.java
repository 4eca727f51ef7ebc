/*
 * The default JavaScript bridge handler for the submit-order page, installed by the
 * SubmitOrderWebView constructor. It logs whatever the page sends and replies with a fixed
 * acknowledgement.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 提交订单页面JS调用Java _ 回调接口
 */
class SubmitOrderEchoHandler implements JsMessageHandler {
    final ActivitySubmitOrder activity;

    SubmitOrderEchoHandler(ActivitySubmitOrder activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // data is concatenated as it is, so a null message is logged as null.
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
