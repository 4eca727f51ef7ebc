package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ForgetPwdTwoFailCallback implements ErrorCallback {
    final ForgetPwdTwoHandler activity;

    ForgetPwdTwoFailCallback(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.activity = forgetPwdTwoHandler;
    }

    @Override
    public void onError(Object result) {
        // The toast appears only when a visible loading dialog was dismissed. With no dialog
        // showing, the failure passes silently.
        if (activity.activity.loadingDialog != null && activity.activity.loadingDialog.isShowing()) {
            activity.activity.loadingDialog.dismiss();
            activity.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
