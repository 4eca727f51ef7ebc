/*
 * Success callback for the SMS code check: it posts the reply string as message 111, and
 * ForgetPwdTwoHandler then checks it and either opens the next step or shows an error.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SmsSuccessCallback implements SuccessCallback {
    final ActivityForgetPwdTwo activity;

    SmsSuccessCallback(ActivityForgetPwdTwo activityForgetPwdTwo) {
        this.activity = activityForgetPwdTwo;
    }

    @Override
    public void onSuccess(Object result) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 111;
        // A result that is not a String throws ClassCastException here.
        msg.obj = (String) result;
        activity.handler.sendMessage(msg);
    }
}
