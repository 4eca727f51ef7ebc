/*
 * Handles the address page's JavaScript request to show the loading dialog, then answers the page
 * with a fixed acknowledgement string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class AddressShowLoadingHandler implements JsMessageHandler {
    final AddressWebClient parent;
    final ActivityAddNewAddress activity;

    AddressShowLoadingHandler(AddressWebClient addressWebClient, ActivityAddNewAddress activityAddNewAddress) {
        this.parent = addressWebClient;
        this.activity = activityAddNewAddress;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // Reads the dialog through parent.activity rather than this class's activity field; the
        // null check covers a dialog not yet created, and the isShowing check makes repeated
        // requests harmless.
        if (parent.activity.loadingDialog != null && !parent.activity.loadingDialog.isShowing()) {
            parent.activity.loadingDialog.show();
        }
        // The page gets this reply whether or not the dialog was shown.
        callback.onResponse("success_showLoadding");
    }
}
