/*
 * Success callback for the activation-code request: it wraps the raw response in a what 136
 * message and sends it to the activity's handler, and LoginPhoneHandler parses it there.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ActivationSuccessListener implements SuccessCallback {
    final LoginPhoneHandler handler;

    ActivationSuccessListener(LoginPhoneHandler loginphonehandler){
        handler = loginphonehandler;
    }
    @Override
    public void onSuccess(Object response) {
        Message rs = handler.activity.handler.obtainMessage();
        rs.what = 136;
        rs.obj = response;
        handler.activity.handler.sendMessage(rs);
    }
}
