/*
 * Handles "hideLoadding" for the evaluation bridge. It closes ActivityEvaluateSun's loading dialog
 * if one exists and is showing, then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 隐藏等待框
 *
 */
class EvaluateSunHideLoadingHandler implements JsMessageHandler {
    final EvaluateSunWebView bridge;
    final ActivityEvaluateSun activity;

    EvaluateSunHideLoadingHandler(EvaluateSunWebView bridge,
                                  ActivityEvaluateSun activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityEvaluateSun:js调Android隐藏等待框方法!");
        // Checking for null before isShowing avoids a NullPointerException when no dialog was
        // created. An already hidden dialog is skipped, and the reply is still sent.
        if (null != this.bridge.activity.loadingDialog
                && this.bridge.activity.loadingDialog.isShowing()) {
            this.bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
