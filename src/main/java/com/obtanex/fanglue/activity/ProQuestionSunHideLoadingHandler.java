/*
 * Handler registered under "hideLoadding" by ProQuestionSunWebView. It closes the sun question
 * activity's loading dialog if one is open, then answers JS with "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionSunHideLoadingHandler implements JsMessageHandler {

    final ProQuestionSunWebView bridge;
    final ActivityProQuestionSun sunQuestionActivity;

    ProQuestionSunHideLoadingHandler(ProQuestionSunWebView bridge,
                                     ActivityProQuestionSun sunQuestionActivity) {
        this.bridge = bridge;
        this.sunQuestionActivity = sunQuestionActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android隐藏等待框方法!");

        boolean flag = true;
        // The dialog is read through bridge.sunQuestionActivity, which ProQuestionSunWebView sets
        // to the same activity as this handler's own field.
        flag = (bridge.sunQuestionActivity.loadingDialog != null) & flag;
        // The && skips isShowing() when the dialog is null, so a missing dialog only skips
        // dismissal and the reply is still sent.
        flag = flag && bridge.sunQuestionActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.sunQuestionActivity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");

    }
}
