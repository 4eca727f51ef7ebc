/*
 * Lets the submit-order page's JavaScript open the native loading dialog through the bridge's
 * activity. The dialog is shown only if it exists and is hidden, and the handler then replies with
 * a fixed success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 提交订单页面JS调用Android的显示等待框
 */
class ShowLoadingHandler5 implements JsMessageHandler {
    final SubmitOrderWebView bridge;
    final ActivitySubmitOrder activity;

    ShowLoadingHandler5(SubmitOrderWebView bridge,
                        ActivitySubmitOrder activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivitySubmitOrder:js调Android显示等待框方法!");
        // A dialog that is already visible is skipped, so show is not called a second time; the JS
        // reply is sent either way.
        if (bridge.activity.loadingDialog != null
                && !bridge.activity.loadingDialog.isShowing()) {// &按位与,只有两个操作数都为1时,结果位1,否则为0;&&简洁规则运算:当&&左边为0时,不执行右边操作数;
            bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }

}
