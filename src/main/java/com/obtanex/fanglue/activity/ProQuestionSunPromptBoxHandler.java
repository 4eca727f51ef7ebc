/*
 * Handler registered under "showPromptBox" by ProQuestionSunWebView. It only logs and replies,
 * without reading data and without showing any dialog.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionSunPromptBoxHandler implements JsMessageHandler {
    final ProQuestionSunWebView bridge;
    final ActivityProQuestionSun sunQuestionActivity;

    ProQuestionSunPromptBoxHandler(ProQuestionSunWebView bridge,
                                   ActivityProQuestionSun sunQuestionActivity) {
        this.bridge = bridge;
        this.sunQuestionActivity = sunQuestionActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // The reply is the same string the showLoadding handler sends, so JS cannot tell the two
        // calls apart by the answer.
        jsResponseCallback.onResponse("success_showLoadding");

    }
}
