/*
 * Handler registered under "hideLoadding" by ProQuestionWebView. It closes the question activity's
 * loading dialog if one is open, then answers JS with "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionHideLoadingHandler implements JsMessageHandler {

    final ProQuestionWebView bridge;
    final ActivityProQuestion questionActivity;

    ProQuestionHideLoadingHandler(ProQuestionWebView bridge,
                                  ActivityProQuestion questionActivity) {
        this.bridge = bridge;
        this.questionActivity = questionActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");

        boolean flag = true;
        // The dialog is read through bridge.questionActivity, which ProQuestionWebView sets to the
        // same activity as this handler's own field.
        flag = (bridge.questionActivity.loadingDialog != null) & flag;
        // The && skips isShowing() when the dialog is null, so a missing dialog only skips
        // dismissal.
        flag = flag && bridge.questionActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.questionActivity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");

    }
}
