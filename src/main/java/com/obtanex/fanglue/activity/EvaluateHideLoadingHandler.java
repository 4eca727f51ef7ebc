/*
 * Handles the "hideLoadding" bridge call registered by EvaluateWebViewClient. It dismisses the
 * activity's loading dialog and then replies "success_hideLoadding" to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateHideLoadingHandler implements com.obtanex.fanglue.js.JsMessageHandler {
    final EvaluateWebViewClient parent;
    final ActivityMyEvaluate activity;

    EvaluateHideLoadingHandler(EvaluateWebViewClient parent, ActivityMyEvaluate activity) {
        this.parent=parent;
        this.activity=activity;
    }
    @Override
    public void handle(Object data, com.obtanex.fanglue.js.JsResponseCallback responseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // parent.activity is the same ActivityMyEvaluate as the activity field. A null or already
        // hidden dialog is skipped, but the reply is still sent.
        if (parent.activity.loadingDialog != null && parent.activity.loadingDialog.isShowing()) {
            parent.activity.loadingDialog.dismiss();
        }
        responseCallback.onResponse("success_hideLoadding");
    }
}
