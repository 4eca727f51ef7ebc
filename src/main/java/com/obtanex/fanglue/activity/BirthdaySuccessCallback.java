/*
 * Forwards the birthday-edit response to the activity's handler as message 1114, the code
 * MyInfoHandler treats as the birthday result. The cast fails if the result is not a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class BirthdaySuccessCallback implements SuccessCallback {
    final MyInfoHandler handler;

    BirthdaySuccessCallback(MyInfoHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object result) {
        Message msg = this.handler.activity.handler.obtainMessage();
        msg.what = 1114;
        msg.obj = (String) result;
        this.handler.activity.handler.sendMessage(msg);
    }
}
