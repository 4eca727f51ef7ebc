/*
 * Another error callback for the registration handler: if the loading dialog is non-null and
 * showing, it closes it and shows a network-error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegisterNetErrorHandler implements ErrorCallback {
    final RegisterHandler owner;

    RegisterNetErrorHandler(RegisterHandler registerhandler) {
        this.owner = registerhandler;
    }

    @Override
    public void onError(Object obj) {
        if (this.owner.activity.loadingDialog != null && this.owner.activity.loadingDialog.isShowing()) {
            this.owner.activity.loadingDialog.dismiss();
            this.owner.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
