/*
 * Answers the help center page's hideLoadding call by closing the activity's loading dialog, then
 * replying success_hideLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpCenterHideLoadingHandler implements JsMessageHandler {
    final HelpCenterBridge bridge;
    final ActivityHelpCenter activity;

    HelpCenterHideLoadingHandler(HelpCenterBridge bridge, ActivityHelpCenter activityHelpCenter) {
        this.bridge = bridge;
        this.activity = activityHelpCenter;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityHelpCenter:js调Android隐藏等待框方法!");
        // The null and isShowing checks make the call harmless when no dialog exists or it is
        // already closed; the reply is sent in every case.
        if (bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
