/*
 * Handler passed to the safety-note bridge client's constructor. It only logs the payload it
 * receives and answers with a fixed text.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class SafetyNoteMessageEchoHandler implements JsMessageHandler {

    final ActivitySafetyNote activity;

    SafetyNoteMessageEchoHandler(ActivitySafetyNote activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
