/*
 * Handles the help detail page's insertToerjiList call by reading a title from the JSON data and
 * opening ActivityHtmlErjiMenu with it.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class HelpOtherErjiListHandler implements JsMessageHandler {
    final HelpOtherBridge bridge;
    final ActivityHelpOther activity;

    HelpOtherErjiListHandler(HelpOtherBridge bridge, ActivityHelpOther activityHelpOther) {
        this.bridge = bridge;
        this.activity = activityHelpOther;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // data must be a JSONObject; another type throws ClassCastException before the try block.
        JSONObject obj = (JSONObject) data;
        try {
            // The key is read as spelled, dataLitle; if it is missing, the JSONException is logged
            // and no screen opens.
            String title = obj.getString("dataLitle");
            Intent intent = new Intent(bridge.activity, ActivityHtmlErjiMenu.class);
            intent.putExtra("intent_title", title);
            bridge.activity.startActivity(intent);
        } catch (JSONException e) {
            CommonUtils.logWarning(e.toString());
        }
        // The page gets this same reply even when no screen was opened.
        callback.onResponse("success_showLoadding");
    }
}
