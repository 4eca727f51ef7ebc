/*
 * Success callback for the version request. It casts the response to String and posts it to the
 * activity's handler as message 1002, so parsing happens in HomePageHandler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class HomePageSuccessCallback implements SuccessCallback {

    final HomePageHandler handler;

    HomePageSuccessCallback(HomePageHandler homePageHandler) {
        this.handler = homePageHandler;
    }

    @Override
    public void onSuccess(Object response) {
        Message message = handler.activity.handler.obtainMessage();
        message.what = 1002;
        message.obj = (String) response;
        handler.activity.handler.sendMessage(message);
    }
}
