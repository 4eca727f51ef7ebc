/*
 * Handles the message-detail screen. Code 111 requests detailUrl. Code 112, posted back by
 * DetailSuccessCallback, logs the response and closes the loading dialog.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.HttpRequester;

class MyNewsItemHandler extends Handler {
    final ActivityMyNewsItem item;

    MyNewsItemHandler(ActivityMyNewsItem item2) {
        this.item = item2;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                HttpRequester.request(this.item, this.item.detailUrl, new DetailSuccessCallback(this), new DetailErrorCallback(this));
                return;
            case 112:
                // The detail text is only logged; nothing else here uses it.
                CommonUtils.log((String) msg.obj);
                this.item.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
