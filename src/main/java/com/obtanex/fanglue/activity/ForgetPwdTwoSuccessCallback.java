package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * Turns a successful code request into message 223 on the activity's handler, where
 * ForgetPwdTwoHandler parses it.
 */
class ForgetPwdTwoSuccessCallback implements SuccessCallback {
    final ForgetPwdTwoHandler activity;

    ForgetPwdTwoSuccessCallback(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.activity = forgetPwdTwoHandler;
    }

    @Override
    public void onSuccess(Object result) {
        Message msg = activity.activity.handler.obtainMessage();
        msg.what = 223;
        msg.obj = (String) result;
        activity.activity.handler.sendMessage(msg);
    }
}
