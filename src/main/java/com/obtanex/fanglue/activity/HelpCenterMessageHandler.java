/*
 * Default handler passed to the help center bridge base; it only logs the incoming data and
 * replies with a fixed string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpCenterMessageHandler implements JsMessageHandler {
    final ActivityHelpCenter activity;

    HelpCenterMessageHandler(ActivityHelpCenter activityHelpCenter) {
        this.activity = activityHelpCenter;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
