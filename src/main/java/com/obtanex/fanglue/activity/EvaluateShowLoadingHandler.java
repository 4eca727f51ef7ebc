/*
 * Handles the "showLoadding" bridge call registered by EvaluateWebViewClient. It shows the
 * activity's loading dialog and then replies "success_showLoadding" to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateShowLoadingHandler implements com.obtanex.fanglue.js.JsMessageHandler {
    final EvaluateWebViewClient parent;
    final ActivityMyEvaluate activity;

    EvaluateShowLoadingHandler(EvaluateWebViewClient parent, ActivityMyEvaluate activity) {
        this.parent=parent;
        this.activity=activity;
    }
    @Override
    public void handle(Object data, com.obtanex.fanglue.js.JsResponseCallback responseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // parent.activity is the same ActivityMyEvaluate as the activity field. A null or already
        // visible dialog is left alone, but the reply is still sent.
        if (parent.activity.loadingDialog != null && parent.activity.loadingDialog.isShowing() == false) {
            parent.activity.loadingDialog.show();
        }
        responseCallback.onResponse("success_showLoadding");
    }
}
