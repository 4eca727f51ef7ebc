/*
 * JS bridge handler for "showLoadding" on the all-returns page. It shows the loading dialog when
 * it exists and is hidden, then replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllShowLoadingHandler implements JsMessageHandler {

    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllShowLoadingHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // A null dialog or one already on screen is skipped, so repeated calls change nothing.
        if ((bridge.activity.loadingDialog != null) && (!bridge.activity.loadingDialog.isShowing())) {
            bridge.activity.loadingDialog.show();
        }
        jsResponseCallback.onResponse("success_showLoadding");// 反馈给JS端信息
    }
}
