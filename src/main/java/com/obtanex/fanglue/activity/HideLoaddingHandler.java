/*
 * Answers the page's hideLoadding bridge call on the stage screen: it logs the call, closes the
 * loading dialog if one is open, then replies to the script with a fixed text.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HideLoaddingHandler implements JsMessageHandler {
    final ActivityMyStage stage;
    final StageWebClient webClient;

    HideLoaddingHandler(StageWebClient webClient2, ActivityMyStage stage2) {
        this.webClient = webClient2;
        this.stage = stage2;
    }

    @Override // com.obtanex.fanglue.js.JsMessageHandler
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityMyStage:js调Android隐藏等待框方法!");
        // The dialog is read through the web client's activity, which StageWebClient sets to the
        // same activity it passes in as stage.
        if (this.webClient.activity.loadingDialog != null && this.webClient.activity.loadingDialog.isShowing()) {
            this.webClient.activity.loadingDialog.dismiss();
        }
        // The reply is sent whether or not a dialog was dismissed.
        callback.onResponse("success_hideLoadding");
    }
}
