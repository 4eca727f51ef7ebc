/*
 * Handles the help center page's insertToiphoeMemberHelp call by parsing the click data into an
 * HtmlModel and opening ActivityHelpOther with its title and channel id.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.HtmlModel;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;

import org.json.JSONObject;

class HelpCenterOpenItemHandler implements JsMessageHandler {
    final HelpCenterBridge bridge;
    final ActivityHelpCenter activity;

    HelpCenterOpenItemHandler(HelpCenterBridge bridge, ActivityHelpCenter activityHelpCenter) {
        this.bridge = bridge;
        this.activity = activityHelpCenter;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityHelpCenter:js调Android点击除了关于我们之外的item跳转界面!" + data);
        // data must be a JSONObject; any other type throws ClassCastException before anything
        // opens.
        HtmlModel htmlModel = JsonParser.parseCallbackData((JSONObject) data);
        // Passed on unchanged as the int extra intent_data.
        int html_page_count = htmlModel.getChannelId();
        String title = htmlModel.getTitle();
        Intent intent = new Intent(bridge.activity, ActivityHelpOther.class);
        // A null or empty title falls back to 默认, so ActivityHelpOther always receives an
        // intent_title extra.
        if (!TextUtils.isEmpty(title))
            intent.putExtra("intent_title", title);
        else
            intent.putExtra("intent_title", "默认");
        intent.putExtra("intent_data", html_page_count);
        bridge.activity.startActivity(intent);
        // Reply 0 once the screen start has been requested.
        callback.onResponse("0");
    }
}
