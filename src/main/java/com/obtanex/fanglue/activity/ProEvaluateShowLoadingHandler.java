/*
 * Handler registered under "showLoadding" by ProEvaluateWebView. It shows the evaluate activity's
 * loading dialog if the dialog exists and is hidden, then answers JS with "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProEvaluateShowLoadingHandler implements JsMessageHandler {
    final ProEvaluateWebView bridge;
    final ActivityProEvaluate evaluateActivity;

    ProEvaluateShowLoadingHandler(ProEvaluateWebView bridge,
                                  ActivityProEvaluate evaluateActivity) {
        this.bridge = bridge;
        this.evaluateActivity = evaluateActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        boolean flag = true;
        flag = (bridge.evaluateActivity.loadingDialog != null)
                & flag;
        // Requiring the dialog to be hidden means a repeated call leaves an open dialog alone. The
        // && also keeps a null dialog from reaching isShowing().
        flag = flag
                && !bridge.evaluateActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.evaluateActivity.loadingDialog.show();
        }
        jsResponseCallback.onResponse("success_showLoadding");
    }
}
