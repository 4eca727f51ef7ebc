/*
 * Error callback for the LoginPwdHandler case 134 request. If loadingDialog exists and is showing,
 * it dismisses it and shows a network toast; otherwise nothing visible happens.
 */
package com.obtanex.fanglue.activity;

class NetworkErrorHandler implements com.obtanex.fanglue.net.ErrorCallback {
    final LoginPwdHandler handler;

    NetworkErrorHandler(LoginPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object data) {
        if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
