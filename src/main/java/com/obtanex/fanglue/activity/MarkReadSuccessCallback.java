/*
 * Posts the mark-read response to the news screen's handler as message 146, which MyNewsHandler
 * handles as the mark-read result. The result must be a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class MarkReadSuccessCallback implements SuccessCallback {
    final MyNewsHandler handler;

    MarkReadSuccessCallback(MyNewsHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object result) {
        Message msg = this.handler.news.handler.obtainMessage();
        msg.what = 146;
        msg.obj = (String) result;
        this.handler.news.handler.sendMessage(msg);
    }
}
