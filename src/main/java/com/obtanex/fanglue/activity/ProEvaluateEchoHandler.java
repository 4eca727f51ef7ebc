/*
 * Handler that ProEvaluateWebView passes to the BridgeWebViewClient constructor. It logs whatever
 * JS sent and answers with a fixed acknowledgement string, without reading the activity.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProEvaluateEchoHandler implements JsMessageHandler {
    final ActivityProEvaluate evaluateActivity;

    ProEvaluateEchoHandler(ActivityProEvaluate evaluateActivity) {
        this.evaluateActivity = evaluateActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
