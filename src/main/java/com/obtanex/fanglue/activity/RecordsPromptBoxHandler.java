/*
 * JS bridge handler for "showPromptBox" that shows the page's message as a toast in the records
 * activity and then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.text.TextUtils;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class RecordsPromptBoxHandler implements JsMessageHandler {

    final RecordsWebViewClient bridge;
    final ActivityReturnRecords activity;

    RecordsPromptBoxHandler(RecordsWebViewClient bridge, ActivityReturnRecords activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {

        // Empty text skips the toast but still gets the reply, while a null payload throws here
        // before replying.
        if (!TextUtils.isEmpty(data.toString())) {
            bridge.activity.showToast(data.toString());
        }
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
