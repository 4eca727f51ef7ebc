/*
 * Closes ActivityEditAddress's loading dialog when the page asks, then replies
 * "success_hideLoadding" to the page.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 隐藏等待框
 *
 */
class EditAddressHideLoadingHandler implements JsMessageHandler {
    final EditAddressWebView bridge;
    final ActivityEditAddress activity;

    EditAddressHideLoadingHandler(EditAddressWebView bridge, ActivityEditAddress activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // The null check comes first because isShowing on a null dialog would throw. An already
        // hidden dialog is left alone, and the reply is still sent.
        if (null != this.bridge.activity.loadingDialog
                && this.bridge.activity.loadingDialog.isShowing()) {
            this.bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
