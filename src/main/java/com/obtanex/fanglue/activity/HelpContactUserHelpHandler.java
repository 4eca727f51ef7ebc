/*
 * Handles the contact page's insertToiphoeMemberHelp call: the data is ignored, ActivityUserHelp
 * is opened from the contact activity and the page receives 0.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HelpContactUserHelpHandler implements JsMessageHandler {
    final HelpContactBridge bridge;
    final ActivityHelpContact activity;

    HelpContactUserHelpHandler(HelpContactBridge bridge, ActivityHelpContact activityHelpContact) {
        this.bridge = bridge;
        this.activity = activityHelpContact;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        Intent intent = new Intent(bridge.activity, ActivityUserHelp.class);
        bridge.activity.startActivity(intent);
        callback.onResponse("0");
    }
}
