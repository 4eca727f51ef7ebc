/*
 * Success callback for the phone edit request: it posts the response string as what 112, and
 * LoginPhoneHandler uses it to save the phone or show the failure dialog.
 */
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
        Message message = handler.activity.handler.obtainMessage();
        message.what = 112;
        message.obj = (String) response;
        handler.activity.handler.sendMessage(message);
    }
}
