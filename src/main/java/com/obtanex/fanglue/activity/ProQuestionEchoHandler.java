/*
 * Handler that ProQuestionWebView passes to the BridgeWebViewClient constructor. It logs whatever
 * JS sent and answers with a fixed acknowledgement string, without reading the activity.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionEchoHandler implements JsMessageHandler {
    final ActivityProQuestion questionActivity;

    ProQuestionEchoHandler(ActivityProQuestion questionActivity) {
        this.questionActivity = questionActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
