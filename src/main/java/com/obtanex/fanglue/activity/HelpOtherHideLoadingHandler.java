/*
 * Answers the help detail page's hideLoadding call by closing the activity's loading dialog, then
 * replying success_hideLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HelpOtherHideLoadingHandler implements JsMessageHandler {
    final HelpOtherBridge bridge;
    final ActivityHelpOther activity;

    HelpOtherHideLoadingHandler(HelpOtherBridge bridge, ActivityHelpOther activityHelpOther) {
        this.bridge = bridge;
        this.activity = activityHelpOther;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // The null and isShowing checks make the call harmless when no dialog exists or it is
        // closed; the reply is always sent.
        if (bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
