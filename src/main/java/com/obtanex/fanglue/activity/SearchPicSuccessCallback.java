/*
 * Success callback for the product picture request. It casts the response to String, puts it in a
 * message with code 118, and posts it to the activity's handler. A response that is not a String
 * throws ClassCastException.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * 加载商品信息成功回调
 */
class SearchPicSuccessCallback implements SuccessCallback {

    final CommentHandler handler;

    SearchPicSuccessCallback(CommentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object object) {
        Message message = handler.activity.handler.obtainMessage();
        message.what = 118;
        message.obj = (String)object;
        handler.activity.handler.sendMessage(message);
    }

}
