/*
 * Handles "showLoadding" for the evaluation bridge. It shows ActivityEvaluateSun's loading dialog
 * if one exists and is hidden, then replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 显示等待框
 *
 */
class EvaluateSunShowLoadingHandler implements JsMessageHandler {
    final EvaluateSunWebView bridge;
    final ActivityEvaluateSun activity;

    EvaluateSunShowLoadingHandler(EvaluateSunWebView bridge,
                                  ActivityEvaluateSun activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityEvaluateSun:js调Android显示等待框方法!");
        // A dialog that is already visible is not shown again, and a null one is skipped. The page
        // gets the reply in every case.
        if (null != this.bridge.activity.loadingDialog
                && !this.bridge.activity.loadingDialog.isShowing()) {
            this.bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
