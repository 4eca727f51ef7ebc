/*
 * Error callback for the return submit request: when the loading dialog exists and is showing, it
 * is dismissed and a network-error toast appears; otherwise nothing happens.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ReturnNetErrorCallback implements ErrorCallback {
    final ReturnHandler owner;

    ReturnNetErrorCallback(ReturnHandler returnhandler) {
        this.owner = returnhandler;
    }

    @Override
    public void onError(Object obj) {
        if (this.owner.activity.loadingDialog != null && this.owner.activity.loadingDialog.isShowing()) {
            this.owner.activity.loadingDialog.dismiss();
            this.owner.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
