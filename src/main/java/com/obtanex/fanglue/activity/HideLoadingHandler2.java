/*
 * Handles the page's hideLoadding request. It dismisses the order activity's loading dialog if
 * that dialog exists and is showing, then answers success_hideLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HideLoadingHandler2 implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    HideLoadingHandler2(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        if (bridge.activity.loadingDialog != null
                && bridge.activity.loadingDialog.isShowing()) {
        	bridge.activity.loadingDialog.dismiss();
        }
        // The reply is sent even when no dialog was open, so the page gets an answer either way.
        callback.onResponse("success_hideLoadding");
    }
}
