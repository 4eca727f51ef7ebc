/*
 * Bridge handler that, when JS calls it, logs a line and posts an empty message with code 120 to
 * the handler of the activity reached through the parent web client. It ignores its data and never
 * calls the response callback.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class AdverDetailCloseHandler implements JsMessageHandler {
    final AdverDetailWebClient parent;
    final ActivityAdverDetail adverActivity;

    AdverDetailCloseHandler(AdverDetailWebClient parent, ActivityAdverDetail adverActivity) {
        this.parent = parent;
        this.adverActivity = adverActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("关闭当前Activity!");
        // Reached through parent.activity; the adverActivity field is not read here.
        parent.activity.handler.sendEmptyMessage(120);

    }
}
