/*
 * Failure callback for the SMS code check: it posts 112 so the handler closes the loading dialog,
 * and toasts a network warning.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class SmsFailCallback implements ErrorCallback {
    final ActivityForgetPwdTwo activity;

    SmsFailCallback(ActivityForgetPwdTwo activityForgetPwdTwo) {
        this.activity = activityForgetPwdTwo;
    }

    @Override
    public void onError(Object result) {
        activity.handler.sendEmptyMessage(112);
        activity.showToast("网络异常,请检查网络设置");
    }
}
