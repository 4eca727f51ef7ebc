/*
 * Handles the help center page's insertTosalesUnion call: the data is ignored, ActivitySaleUnion
 * is opened and the page receives 0.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HelpCenterSaleUnionHandler implements JsMessageHandler {
    final HelpCenterBridge bridge;
    final ActivityHelpCenter activity;

    HelpCenterSaleUnionHandler(HelpCenterBridge bridge, ActivityHelpCenter activityHelpCenter) {
        this.bridge = bridge;
        this.activity = activityHelpCenter;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // Started from the help center activity as context, so no new-task flag is needed.
        Intent intent = new Intent(bridge.activity, ActivitySaleUnion.class);
        bridge.activity.startActivity(intent);
        callback.onResponse("0");
    }
}
