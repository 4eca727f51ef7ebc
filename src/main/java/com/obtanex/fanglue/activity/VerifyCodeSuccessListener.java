package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class VerifyCodeSuccessListener implements SuccessCallback {
    final LoginPhoneHandler handler;

    VerifyCodeSuccessListener(LoginPhoneHandler loginphonehandler){
        handler = loginphonehandler;
    }
    @Override
    public void onSuccess(Object response) {
        Message m2 = handler.activity.handler.obtainMessage();
        m2.what = 112;
        m2.obj = (String) response;
        handler.activity.handler.sendMessage(m2);
    }
}
