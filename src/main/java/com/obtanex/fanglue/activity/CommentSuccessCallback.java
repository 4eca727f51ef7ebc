/*
 * Success callback for the comment submit. It casts the response to String, puts it in a message
 * with code 113, and posts it to the activity's handler, which processes it there. A response that
 * is not a String throws ClassCastException.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * 提交评价请求成功回调
 */
class CommentSuccessCallback implements SuccessCallback{

    final CommentHandler handler;

    CommentSuccessCallback(CommentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object object) {
        Message message = handler.activity.handler.obtainMessage();
        message.what = 113;
        message.obj = (String)object;
        handler.activity.handler.sendMessage(message);
    }
}
