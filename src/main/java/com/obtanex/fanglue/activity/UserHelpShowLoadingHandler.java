/*
 * Handler registered as "showLoadding" on the user-help client. It shows the activity's loading
 * dialog only when it exists and is not yet visible, then sends a fixed acknowledgement. The reply
 * is the same whether or not anything was shown.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class UserHelpShowLoadingHandler implements JsMessageHandler {

    final UserHelpWebViewClient webViewClient;
    final ActivityUserHelp activity;

    UserHelpShowLoadingHandler(final UserHelpWebViewClient context,
            final ActivityUserHelp activity) {
        this.webViewClient = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        if (webViewClient.activity.loadingDialog != null
                && !webViewClient.activity.loadingDialog.isShowing()) {
            webViewClient.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
