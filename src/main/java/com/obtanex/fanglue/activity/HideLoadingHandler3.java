/*
 * Handles the points page's hideLoadding call. It dismisses the activity's loading dialog only
 * when the dialog exists and is showing, so a repeated call changes nothing. It always replies
 * success_hideLoadding, whether or not a dialog was dismissed.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * js调android隐藏等待框方法
 */
class HideLoadingHandler3 implements JsMessageHandler {

    final CollarIntegralWebClient webClient;
    final ActivityCollarIntegral activity;

    HideLoadingHandler3(CollarIntegralWebClient webClient, ActivityCollarIntegral activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ActivityCollarIntegral:js调Android隐藏等待框方法!");
        if(webClient.activity.loadingDialog != null &&  webClient.activity.loadingDialog.isShowing()){
            webClient.activity.loadingDialog.dismiss();
        }
        jsResponseCallback.onResponse("success_hideLoadding");
    }
}
