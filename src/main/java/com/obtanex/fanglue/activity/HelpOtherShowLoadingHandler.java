/*
 * Answers the help detail page's showLoadding call by showing the activity's loading dialog, then
 * replying success_showLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpOtherShowLoadingHandler implements JsMessageHandler {
    final HelpOtherBridge bridge;
    final ActivityHelpOther activity;

    HelpOtherShowLoadingHandler(HelpOtherBridge bridge, ActivityHelpOther activityHelpOther) {
        this.bridge = bridge;
        this.activity = activityHelpOther;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // Shown only when the dialog exists and is hidden, so repeated calls do not stack; the
        // reply is always sent.
        if (bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
