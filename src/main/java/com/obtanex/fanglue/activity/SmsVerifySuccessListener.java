package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SmsVerifySuccessListener implements SuccessCallback {
    final ActivityLoginPhone activity;

    SmsVerifySuccessListener(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }
    @Override
    public void onSuccess(Object response) {
        Message m2 = activity.handler.obtainMessage();
        m2.what = 121;
        m2.obj = (String) response;
        activity.handler.sendMessage(m2);
    }
}
