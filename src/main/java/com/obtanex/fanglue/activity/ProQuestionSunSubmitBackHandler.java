/*
 * Handler registered under "submitgoodsSuccessBack" by ProQuestionSunWebView. It closes the sun
 * question activity and then answers JS, ignoring the data sent.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionSunSubmitBackHandler implements JsMessageHandler {
    final ProQuestionSunWebView bridge;
    final ActivityProQuestionSun sunQuestionActivity;

    ProQuestionSunSubmitBackHandler(ProQuestionSunWebView bridge,
                                   ActivityProQuestionSun sunQuestionActivity) {
        this.bridge = bridge;
        this.sunQuestionActivity = sunQuestionActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // finish() only asks Android to close the activity, so the reply on the next line still
        // runs in this same call.
        bridge.sunQuestionActivity.finish();
        jsResponseCallback.onResponse("success_showLoadding");

    }
}
