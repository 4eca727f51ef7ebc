/*
 * Forwards a successful station-message response to the activity's handler as message 122, where
 * StationMessageHandler parses and sorts it.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * 站内消息处理器_获取站内消息回调
 */
class StationSuccessCallback implements SuccessCallback{
    final StationMessageHandler handler;

    StationSuccessCallback(StationMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object object) {
        // obtainMessage takes the Message from the handler's pool instead of allocating a new one.
        Message message = handler.activity.handler.obtainMessage();
        message.what = 122;
        message.obj = (String)object;
        handler.activity.handler.sendMessage(message);
    }

}
