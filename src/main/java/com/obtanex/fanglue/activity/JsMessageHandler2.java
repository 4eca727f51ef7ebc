/*
 * Default bridge handler for the stage page. It logs whatever data the script sent and replies
 * with a fixed acknowledgement string, without looking at the data itself.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class JsMessageHandler2 implements JsMessageHandler {
    final ActivityMyStage activity;

    JsMessageHandler2(ActivityMyStage activity2) {
        this.activity = activity2;
    }

    @Override // com.obtanex.fanglue.js.JsMessageHandler
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
