/*
 * Default handler passed to the help detail bridge base; it only logs the incoming data and
 * replies with a fixed string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpOtherMessageHandler implements JsMessageHandler {
    final ActivityHelpOther activity;

    HelpOtherMessageHandler(ActivityHelpOther activityHelpOther) {
        this.activity = activityHelpOther;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
