/*
 * Handles the page's showLoadding request. It shows the order activity's loading dialog if that
 * dialog exists and is not already showing, then answers success_showLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ShowLoadingHandler2 implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    ShowLoadingHandler2(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        if (bridge.activity.loadingDialog != null
                && !bridge.activity.loadingDialog.isShowing()) {
        	bridge.activity.loadingDialog.show();
        }
        // The reply is sent whether or not the dialog was shown, so the page never waits on it.
        callback.onResponse("success_showLoadding");
    }
}
