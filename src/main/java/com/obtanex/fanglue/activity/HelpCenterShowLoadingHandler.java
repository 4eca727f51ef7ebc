/*
 * Answers the help center page's showLoadding call by showing the activity's loading dialog, then
 * replying success_showLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpCenterShowLoadingHandler implements JsMessageHandler {
    final HelpCenterBridge bridge;
    final ActivityHelpCenter activity;

    HelpCenterShowLoadingHandler(HelpCenterBridge bridge, ActivityHelpCenter activityHelpCenter) {
        this.bridge = bridge;
        this.activity = activityHelpCenter;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityHelpCenter:js调Android显示等待框方法!");
        // Shown only when the dialog exists and is hidden, so repeated calls do not stack; the
        // reply is sent in every case.
        if (bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
