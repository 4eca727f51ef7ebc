/*
 * Network error callback for the SMS code resend request started by ForgetPwdTwoHandler.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ForgetPwdTwoFailCallback implements ErrorCallback {
    final ForgetPwdTwoHandler handler;

    ForgetPwdTwoFailCallback(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.handler = forgetPwdTwoHandler;
    }

    @Override
    public void onError(Object result) {
        // The dialog is closed and the network warning shown only if the dialog exists and is
        // visible; otherwise the failure stays silent.
        if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
