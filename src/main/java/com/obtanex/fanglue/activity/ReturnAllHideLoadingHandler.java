/*
 * JS bridge handler for "hideLoadding" on the all-returns page. It dismisses the loading dialog
 * only if it exists and is showing, then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllHideLoadingHandler implements JsMessageHandler {
    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllHideLoadingHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // With these checks, a missing or already hidden dialog makes the call do nothing.
        if (bridge.activity.loadingDialog != null
                && bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");// 反馈给JS端信息
    }
}
