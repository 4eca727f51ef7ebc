/*
 * Handler registered as "hideLoadding" on the user-agreement client. It dismisses the activity's
 * loading dialog only when it exists and is showing, then sends a fixed acknowledgement. A null or
 * hidden dialog is skipped, but the page still gets the same reply.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class UserAgreeHideLoadingHandler implements JsMessageHandler {

    final UserAgreeWebViewClient webViewClient;
    final ActivityUserAgree activity;

    UserAgreeHideLoadingHandler(final UserAgreeWebViewClient context,
            final ActivityUserAgree activity) {
        this.webViewClient = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android隐藏等待框方法!");
        if (webViewClient.activity.loadingDialog != null
                && webViewClient.activity.loadingDialog.isShowing())
            webViewClient.activity.loadingDialog.dismiss();
        callback.onResponse("success_hideLoadding");
    }
}
