/*
 * JS bridge handler that checks fields of UILApplication and forwards the incoming data as a
 * string to the submit-order activity's handler, under one of two message codes. It never replies
 * through the JS callback, so any answer to the page must come from whatever handles those
 * messages.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;
import android.text.TextUtils;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ConfigCheckCallback implements JsMessageHandler {

    final SubmitOrderWebView bridgeClient;
    final ActivitySubmitOrder activity;

    ConfigCheckCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.bridgeClient = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // UILApplication 中的值都不为空时发 120，否则发 122
        if (TextUtils.isEmpty(UILApplication.k)
                        || TextUtils.isEmpty(UILApplication.l)
                        || TextUtils.isEmpty(UILApplication.m)
                        || TextUtils.isEmpty(UILApplication.k)) {

            // obtainMessage takes a Message from the pool with this handler already set as its
            // target.
            Message msg = bridgeClient.activity.handler.obtainMessage();
            msg.what = 122;
            // A null data throws NullPointerException at this toString, so nothing is queued.
            msg.obj = data.toString();
            bridgeClient.activity.handler.sendMessage(msg);
        } else {
            Message msg = bridgeClient.activity.handler.obtainMessage();
            msg.what = 120;
            msg.obj = data.toString();
            bridgeClient.activity.handler.sendMessage(msg);
        }

    }
}
