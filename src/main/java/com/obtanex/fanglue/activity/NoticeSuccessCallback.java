/*
 * Sends the notice-list response to the notice screen's handler as message 223, which
 * MyNoticeHandler parses into the list. A non-String result fails the cast.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class NoticeSuccessCallback implements SuccessCallback {
    final MyNoticeHandler handler;

    NoticeSuccessCallback(MyNoticeHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object content) {
        Message msg = this.handler.notice.handler.obtainMessage();
        msg.what = 223;
        msg.obj = (String) content;
        this.handler.notice.handler.sendMessage(msg);
    }
}
