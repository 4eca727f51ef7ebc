/*
 * Error callback for the profile-field edit request. It closes ActivityEditModify's loading dialog
 * and shows a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class EditModifyErrorCallback implements ErrorCallback {
    final EditModifyHandler handler;

    EditModifyErrorCallback(EditModifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object data) {
        // The toast appears only when the dialog was still showing; if it was already closed, the
        // error produces no message.
        if (this.handler.activity.loadingDialog != null
                && this.handler.activity.loadingDialog.isShowing()) {
            this.handler.activity.loadingDialog.dismiss();
            this.handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
