/*
 * Success callback for the return submit request: it casts the reply to String and posts it as
 * code 113 to the screen's handler, which checks it for success or error codes.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ReturnUploadResultSender implements SuccessCallback {
    final ReturnHandler owner;

    ReturnUploadResultSender(ReturnHandler returnhandler) {
        this.owner = returnhandler;
    }

    @Override
    public void onSuccess(Object obj) {
        Message message = this.owner.activity.handler.obtainMessage();
        message.what = 113;
        message.obj = (String) obj;
        this.owner.activity.handler.sendMessage(message);
    }
}
