/*
 * Success callback for the SMS code check. It casts the response to String and sends it to
 * activity.handler as message 121, where LoginPwdHandler decides whether to advance to step 2.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

class VerifyCodeSuccessCallback implements com.obtanex.fanglue.net.SuccessCallback {
    final ActivityLoginPwd activity;

    VerifyCodeSuccessCallback(ActivityLoginPwd activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object data) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 121;
        msg.obj = (String)data;
        activity.handler.sendMessage(msg);
    }
}
