/*
 * Success callback for the password-change request in LoginPwdHandler case 111. It casts the
 * response to String and sends it to activity.handler as message 112.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

class LoginSuccessCallbackMsg implements com.obtanex.fanglue.net.SuccessCallback {
    final LoginPwdHandler handler;

    LoginSuccessCallbackMsg(LoginPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object data) {
        Message msg = handler.activity.handler.obtainMessage();
        msg.what = 112;
        msg.obj = (String)data;
        handler.activity.handler.sendMessage(msg);
    }
}
