/*
 * Turns the request layer's success reply into message 112, posted to the activity's handler, so
 * the reply is processed on that handler's thread.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class EditModifySuccessCallback implements SuccessCallback {
    final EditModifyHandler handler;

    EditModifySuccessCallback(EditModifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object data) {
        Message msg = this.handler.activity.handler
                .obtainMessage();
        msg.what = 112;
        // The request layer must deliver text; any other type makes this cast throw
        // ClassCastException.
        msg.obj = (String) data;
        this.handler.activity.handler.sendMessage(msg);
    }
}
