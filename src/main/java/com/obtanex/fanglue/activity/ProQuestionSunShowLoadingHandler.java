/*
 * Handler registered under "showLoadding" by ProQuestionSunWebView. It shows the sun question
 * activity's loading dialog if the dialog exists and is hidden, then answers JS with
 * "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionSunShowLoadingHandler implements JsMessageHandler {
    final ProQuestionSunWebView bridge;
    final ActivityProQuestionSun sunQuestionActivity;

    ProQuestionSunShowLoadingHandler(ProQuestionSunWebView bridge,
                                     ActivityProQuestionSun sunQuestionActivity) {
        this.bridge = bridge;
        this.sunQuestionActivity = sunQuestionActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        boolean flag = true;
        flag = (bridge.sunQuestionActivity.loadingDialog != null) & flag;
        // Requiring the dialog to be hidden means a repeated call leaves an open dialog alone. The
        // && also keeps a null dialog from reaching isShowing().
        flag = flag && !bridge.sunQuestionActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.sunQuestionActivity.loadingDialog.show();
        }
        jsResponseCallback.onResponse("success_showLoadding");

    }
}
