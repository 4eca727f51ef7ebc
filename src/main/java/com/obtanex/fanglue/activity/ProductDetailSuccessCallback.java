/*
 * Success callback for the appraisal detail request. It casts the response to String, puts it in a
 * message with code 115, and posts it to the activity's handler. A response that is not a String
 * throws ClassCastException.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * 加载评价详情成功回调
 */
class ProductDetailSuccessCallback implements SuccessCallback {

    final CommentHandler handler;

    ProductDetailSuccessCallback(CommentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object object) {
        Message message = handler.activity.handler.obtainMessage();
        message.what = 115;
        message.obj = (String)object;
        handler.activity.handler.sendMessage(message);
    }

}
