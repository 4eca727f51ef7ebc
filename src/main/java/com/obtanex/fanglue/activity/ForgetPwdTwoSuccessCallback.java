/*
 * Success callback for the SMS code request: it wraps the reply string in message 223 and posts it
 * to the activity's handler, so parsing and UI work happen in ForgetPwdTwoHandler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ForgetPwdTwoSuccessCallback implements SuccessCallback {
    final ForgetPwdTwoHandler handler;

    ForgetPwdTwoSuccessCallback(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.handler = forgetPwdTwoHandler;
    }

    @Override
    public void onSuccess(Object result) {
        Message msg = handler.activity.handler.obtainMessage();
        msg.what = 223;
        // A result that is not a String throws ClassCastException here.
        msg.obj = (String) result;
        handler.activity.handler.sendMessage(msg);
    }
}
