/*
 * Success callback for the request in LoginPwdHandler case 134. It wraps the response in message
 * 136 and sends it to activity.handler for parsing.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

class LoginSuccessCallback implements com.obtanex.fanglue.net.SuccessCallback {
    final LoginPwdHandler handler;

    LoginSuccessCallback(LoginPwdHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onSuccess(Object data) {
        Message msg = handler.activity.handler.obtainMessage();
        msg.what = 136;
        msg.obj = data;
        handler.activity.handler.sendMessage(msg);
    }
}
