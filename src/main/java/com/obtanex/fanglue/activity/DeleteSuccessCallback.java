/*
 * Posts the delete response text to the news screen's handler as message 142, which MyNewsHandler
 * reads as the delete result. The result must be a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class DeleteSuccessCallback implements SuccessCallback {
    final MyNewsHandler handler;

    DeleteSuccessCallback(MyNewsHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object result) {
        Message msg = this.handler.news.handler.obtainMessage();
        msg.what = 142;
        msg.obj = (String) result;
        this.handler.news.handler.sendMessage(msg);
    }
}
