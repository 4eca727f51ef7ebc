/*
 * Success callback for the final registration request: it casts the reply to String and posts it
 * as code 112 to the activity's handler, where the reply is parsed.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class RegisterLastResultSender implements SuccessCallback {
    final RegisterLastHandler owner;

    RegisterLastResultSender(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    @Override
    public void onSuccess(Object obj) {
        Message message = this.owner.activity.handler.obtainMessage();
        message.what = 112;
        message.obj = (String) obj;
        this.owner.activity.handler.sendMessage(message);
    }
}
