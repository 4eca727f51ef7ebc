/*
 * Forwards the sex-edit response as message 1113, where MyInfoHandler stores selectedSex if the
 * response signals success. The cast requires a String result.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SexSuccessCallback implements SuccessCallback {
    final MyInfoHandler handler;

    SexSuccessCallback(MyInfoHandler handler) {
        this.handler = handler;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object result) {
        Message msg = this.handler.activity.handler.obtainMessage();
        msg.what = 1113;
        msg.obj = (String) result;
        this.handler.activity.handler.sendMessage(msg);
    }
}
