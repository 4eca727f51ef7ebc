/*
 * Bridge handler that CollarIntegralWebClient gives to the bridge base class. It logs whatever
 * data JavaScript sends and always replies with the same fixed acknowledgement string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * js交互handler
 */
class CollarIntegralJsHandler implements JsMessageHandler {

    final ActivityCollarIntegral activity;

    CollarIntegralJsHandler(ActivityCollarIntegral activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
