/*
 * Forwards the head-portrait save response as message 143, where MyInfoHandler updates the stored
 * image or restores the default one. The result must be a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class UploadSuccessCallback implements SuccessCallback {
    final MyInfoHandler handler;

    UploadSuccessCallback(MyInfoHandler handler) {
        this.handler = handler;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object response) {
        Message msg = this.handler.activity.handler.obtainMessage();
        msg.what = 143;
        msg.obj = (String) response;
        this.handler.activity.handler.sendMessage(msg);
    }
}
