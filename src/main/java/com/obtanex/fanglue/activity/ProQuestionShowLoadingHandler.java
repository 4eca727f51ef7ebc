/*
 * Handler registered under "showLoadding" by ProQuestionWebView. It shows the question activity's
 * loading dialog if the dialog exists and is hidden, then answers JS with "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionShowLoadingHandler implements JsMessageHandler {
    final ProQuestionWebView bridge;
    final ActivityProQuestion questionActivity;

    ProQuestionShowLoadingHandler(ProQuestionWebView bridge,
                                  ActivityProQuestion questionActivity) {
        this.bridge = bridge;
        this.questionActivity = questionActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");
        boolean flag = true;
        flag = (bridge.questionActivity.loadingDialog != null) & flag;
        // Requiring the dialog to be hidden means a repeated call leaves an open dialog alone. The
        // && also keeps a null dialog from reaching isShowing().
        flag = flag && !bridge.questionActivity.loadingDialog.isShowing();
        if (flag) {
            bridge.questionActivity.loadingDialog.show();
        }
        jsResponseCallback.onResponse("success_showLoadding");

    }
}
