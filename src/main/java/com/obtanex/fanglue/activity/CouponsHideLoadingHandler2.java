/*
 * Handles the "hideLoadding" bridge call registered by CouponsWebViewClient. It dismisses the
 * activity's loading dialog and then replies "success_hideLoadding" to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class CouponsHideLoadingHandler2 implements com.obtanex.fanglue.js.JsMessageHandler {
    final CouponsWebViewClient parent;
    final ActivityMyCoupons activity;

    CouponsHideLoadingHandler2(CouponsWebViewClient parent, ActivityMyCoupons activity) {
        this.parent=parent;
        this.activity=activity;
    }
    @Override
    public void handle(Object data, com.obtanex.fanglue.js.JsResponseCallback responseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        // parent.activity is the same ActivityMyCoupons as the activity field. A null or already
        // hidden dialog is skipped, but the reply is still sent.
        if (parent.activity.loadingDialog != null && parent.activity.loadingDialog.isShowing()) {
            parent.activity.loadingDialog.dismiss();
        }
        responseCallback.onResponse("success_hideLoadding");
    }
}
