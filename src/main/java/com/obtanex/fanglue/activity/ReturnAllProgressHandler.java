/*
 * JS bridge handler for "insertToreturnProgress" that opens the progress-query screen with the
 * current user id as "intent_userid" and replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ReturnAllProgressHandler implements JsMessageHandler {

    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllProgressHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        // The payload is not read, and only the user id is passed, with no order or product data.
        Intent intent = new Intent(bridge.activity, ActivityProgressQuery.class);
        intent.putExtra("intent_userid", bridge.activity.userId);
        bridge.activity.startActivity(intent);
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
