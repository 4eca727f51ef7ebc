/*
 * Handles a failed registration request by dismissing the owner activity's loading dialog and
 * showing a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegisterLastErrorCallback implements ErrorCallback {
    final RegisterLastHandler owner;

    RegisterLastErrorCallback(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    @Override
    public void onError(Object obj) {
        this.owner.activity.loadingDialog.dismiss();
        this.owner.activity.showToast("网络异常,请检查网络设置");
    }
}
