/*
 * Hands the detail response to the item screen's handler as message 112, where MyNewsItemHandler
 * logs it and closes the dialog. A non-String result throws here.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class DetailSuccessCallback implements SuccessCallback {
    final MyNewsItemHandler handler;

    DetailSuccessCallback(MyNewsItemHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.SuccessCallback
    public void onSuccess(Object content) {
        Message msg = this.handler.item.handler.obtainMessage();
        msg.what = 112;
        msg.obj = (String) content;
        this.handler.item.handler.sendMessage(msg);
    }
}
