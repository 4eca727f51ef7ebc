/*
 * Handler registered as "showLoadding" on the refund-info client. It shows the activity's loading
 * dialog only if it exists and is not yet visible, then replies with a fixed acknowledgement. The
 * reply is the same in every case, so the page cannot tell whether the dialog was shown.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class RefundInfoShowLoadingHandler implements JsMessageHandler {

    final RefundInfoWebViewClient context;
    final ActivityTuiKuanInfo activity;

    RefundInfoShowLoadingHandler(final RefundInfoWebViewClient context,
            final ActivityTuiKuanInfo activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        if (context.activity.loadingDialog != null
                && !context.activity.loadingDialog.isShowing()) {
            context.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }
}
