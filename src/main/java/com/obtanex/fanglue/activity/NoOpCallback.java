/*
 * JS bridge handler that ignores the payload and both stored references and at once replies "0"
 * through the callback, so the page gets an answer with no native work done.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class NoOpCallback implements JsMessageHandler {

    final SubmitOrderWebView bridge;
    final ActivitySubmitOrder activity;

    NoOpCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.bridge = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        callback.onResponse("0");
    }
}
