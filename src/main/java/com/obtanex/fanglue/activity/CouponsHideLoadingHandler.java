/*
 * Handles "hideLoadding" for the coupons bridge: it dismisses ActivityCoupons' loading dialog if
 * one exists and is showing, then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 隐藏等待框
 *
 */
class CouponsHideLoadingHandler implements JsMessageHandler {
    final CouponsWebView bridge;
    final ActivityCoupons activity;

    CouponsHideLoadingHandler(CouponsWebView bridge, ActivityCoupons activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // Both conditions are needed: a null dialog would throw on isShowing, and dismissing a
        // closed one is skipped. The reply is sent either way.
        if (null != this.bridge.activity.loadingDialog
                && this.bridge.activity.loadingDialog.isShowing()) {
            this.bridge.activity.loadingDialog.dismiss();
        }
        callback.onResponse("success_hideLoadding");
    }
}
