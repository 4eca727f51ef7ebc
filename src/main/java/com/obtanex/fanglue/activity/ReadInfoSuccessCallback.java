/*
 * Posts the district-list response to the activity's handler as message 112, where MyInfoHandler
 * parses it into the app-wide district list. The result must be a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ReadInfoSuccessCallback implements SuccessCallback {
    final MyInfoHandler handler;

    ReadInfoSuccessCallback(MyInfoHandler handler) {
        this.handler = handler;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object result) {
        Message msg = this.handler.activity.handler.obtainMessage();
        msg.what = 112;
        msg.obj = (String) result;
        this.handler.activity.handler.sendMessage(msg);
    }
}
