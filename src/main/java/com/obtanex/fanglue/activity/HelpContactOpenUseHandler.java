package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * Registered as "insertToerjiList" on the contact page. The data is only logged; it opens
 * ActivityHelpUse, and the page always receives "0".
 */
class HelpContactOpenUseHandler implements JsMessageHandler {
    final HelpContactBridge bridge;
    final ActivityHelpContact activity;

    HelpContactOpenUseHandler(HelpContactBridge bridge, ActivityHelpContact activityHelpContact) {
        this.bridge = bridge;
        this.activity = activityHelpContact;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityHelpCenter:js调Android点击除了关于我们之外的item跳转界面!" + data);
        Intent intent = new Intent(bridge.activity, ActivityHelpUse.class);
        bridge.activity.startActivity(intent);
        callback.onResponse("0");
    }
}
