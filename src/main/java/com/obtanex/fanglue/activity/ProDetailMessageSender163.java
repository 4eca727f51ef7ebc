/*
 * Network success callback for ActivityProDetail that hands the result to the activity's handler
 * as a message with code 163.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ProDetailMessageSender163 implements SuccessCallback {
    final ActivityProDetail activity;

    ProDetailMessageSender163(ActivityProDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 163;
        // The result must be a String or null; any other type throws ClassCastException before the
        // message is sent.
        msg.obj = (String) obj;
        activity.handler.sendMessage(msg);
    }
}
