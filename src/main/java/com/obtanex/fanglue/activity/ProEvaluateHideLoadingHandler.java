/*
 * Handler registered under "hideLoadding" by ProEvaluateWebView. It closes the evaluate activity's
 * loading dialog if one is open, then answers JS with "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProEvaluateHideLoadingHandler implements JsMessageHandler {

    final ProEvaluateWebView bridge;
    final ActivityProEvaluate evaluateActivity;

    ProEvaluateHideLoadingHandler(ProEvaluateWebView bridge,
                                  ActivityProEvaluate evaluateActivity) {
        this.bridge = bridge;
        this.evaluateActivity = evaluateActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");

        boolean flag = true;
        // The dialog is read through bridge.evaluateActivity, which ProEvaluateWebView sets to the
        // same activity as this handler's own field.
        flag = (bridge.evaluateActivity.loadingDialog != null)
                & flag;
        // The && skips isShowing() when the dialog is null, so a missing dialog only skips
        // dismissal and the reply is still sent.
        flag = flag && bridge.evaluateActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.evaluateActivity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");
    }
}
