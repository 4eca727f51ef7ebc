/*
 * Handler given to the user-agreement web client's base constructor. It logs each message it
 * receives and replies with a fixed string, never using the activity it holds.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class UserAgreeBridgeEcho implements JsMessageHandler {

    final ActivityUserAgree activity;

    UserAgreeBridgeEcho(final ActivityUserAgree activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        callback.onResponse("Response for message from ObjC!");
    }
}
