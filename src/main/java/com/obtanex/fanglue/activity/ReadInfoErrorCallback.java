/*
 * Reports a failed district-list request on the personal-info screen. It closes the loading dialog
 * with a network-error toast only if the dialog exists and is showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ReadInfoErrorCallback implements ErrorCallback {
    final MyInfoHandler handler;

    ReadInfoErrorCallback(MyInfoHandler handler) {
        this.handler = handler;
    }

    @Override // com.obtanex.fanglue.net.ErrorCallback
    public void onError(Object tag) {
        if (this.handler.activity.loadingDialog != null && this.handler.activity.loadingDialog.isShowing()) {
            this.handler.activity.loadingDialog.dismiss();
            this.handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
