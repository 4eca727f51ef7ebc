/*
 * Success callback that casts the reply to String and posts it to the owner activity's handler as
 * code 112, where the reply is then processed.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class RegisterResultSender implements SuccessCallback {
    final RegisterHandler owner;

    RegisterResultSender(RegisterHandler registerhandler) {
        this.owner = registerhandler;
    }

    @Override
    public void onSuccess(Object obj) {
        Message message = this.owner.activity.handler.obtainMessage();
        message.what = 112;
        message.obj = (String) obj;
        this.owner.activity.handler.sendMessage(message);
    }
}
