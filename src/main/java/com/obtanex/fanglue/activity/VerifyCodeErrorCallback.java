/*
 * Error callback for the SMS code check. It posts message 122 to activity.handler, where
 * LoginPwdHandler dismisses the loading dialog, and then shows a network toast.
 */
package com.obtanex.fanglue.activity;

class VerifyCodeErrorCallback implements com.obtanex.fanglue.net.ErrorCallback {

    final ActivityLoginPwd activity;

    VerifyCodeErrorCallback(ActivityLoginPwd activity) {this.activity=activity;}

    @Override
    public void onError(Object data) {
        activity.handler.sendEmptyMessage(122);

        activity.showToast("网络异常,请检查网络设置");
    }
}
