/*
 * JS bridge handler for "hideLoadding" on the sale-union page. It dismisses the activity's loading
 * dialog if it exists and is showing, then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class SaleUnionHideLoadingHandler implements JsMessageHandler {
    final SaleUnionWebViewClient bridge;
    final ActivitySaleUnion activity;

    SaleUnionHideLoadingHandler(SaleUnionWebViewClient bridge, ActivitySaleUnion activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ActivityHelpCenter:js调Android隐藏等待框方法!");
        // A null or hidden dialog is left alone, and the reply below is sent either way.
        if (bridge.activity.loadingDialog != null
                && bridge.activity.loadingDialog.isShowing()) {
            bridge.activity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");// 反馈给JS端信息
    }
}
