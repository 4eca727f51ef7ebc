/*
 * Shows ActivityCoupons' loading dialog when the page asks, then replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 显示等待框
 *
 */
class CouponsShowLoadingHandler implements JsMessageHandler {
    final CouponsWebView bridge;
    final ActivityCoupons activity;

    CouponsShowLoadingHandler(CouponsWebView bridge, ActivityCoupons activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // Showing only when the dialog exists and is not already visible makes repeated requests
        // do nothing. The reply is sent in every case.
        if (null != this.bridge.activity.loadingDialog
                && !this.bridge.activity.loadingDialog.isShowing()) {
            this.bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
