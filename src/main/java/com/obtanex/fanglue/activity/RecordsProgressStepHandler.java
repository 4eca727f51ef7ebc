/*
 * JS bridge handler for "insertToreturnProgressstep". It opens the progress-query detail screen
 * with the page's payload as the "intent_data" extra and replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class RecordsProgressStepHandler implements JsMessageHandler {
    final RecordsWebViewClient bridge;
    final ActivityReturnRecords activity;

    RecordsProgressStepHandler(RecordsWebViewClient bridge, ActivityReturnRecords activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        Intent intent = new Intent(bridge.activity, ActivityProgressQueryDetail.class);
        // A payload that is not a String fails this cast, so no screen opens and no reply reaches
        // the page.
        intent.putExtra("intent_data", (String) data);
        bridge.activity.startActivity(intent);
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
