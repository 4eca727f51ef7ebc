/*
 * Lets the submit-order page's JavaScript close the native loading dialog. It reaches the dialog
 * through the bridge's activity, dismisses it if it is showing, and then replies with a fixed
 * success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 提交订单页面JS调用Android的隐藏等待框
 */
class HideLoadingHandler5 implements JsMessageHandler {
    final SubmitOrderWebView bridge;
    final ActivitySubmitOrder activity;

    HideLoadingHandler5(SubmitOrderWebView bridge,
                        ActivitySubmitOrder activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivitySubmitOrder:js调Android隐藏等待框方法!");
        // A null dialog or an already hidden one is left alone, but the reply below is still sent.
        if (bridge.activity.loadingDialog != null
                && bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
