/*
 * Handles the "insertToAppraise" bridge call from EvaluateWebViewClient. It opens ActivityComment
 * for the current userId, passing the JavaScript data as orderId and setting intent_is_change to
 * true, and then replies "0" to the page.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateInsertAppraiseHandler implements com.obtanex.fanglue.js.JsMessageHandler {
    final EvaluateWebViewClient parent;
    final ActivityMyEvaluate activity;

    EvaluateInsertAppraiseHandler(EvaluateWebViewClient parent, ActivityMyEvaluate activity) {
        this.parent=parent;
        this.activity=activity;
    }
    @Override
    public void handle(Object data, com.obtanex.fanglue.js.JsResponseCallback responseCallback) {
        CommonUtils.log("js调Android跳转分期账单!");
        Intent intent = new Intent(parent.activity, ActivityComment.class);
        intent.putExtra("intent_userid", parent.activity.userId);
        // data must be non-null because toString() is called on it. For example, data "1024"
        // arrives in ActivityComment as extra orderId "1024".
        intent.putExtra("orderId", data.toString());
        intent.putExtra("intent_is_change", true);
        parent.activity.startActivity(intent);
        responseCallback.onResponse("0");
    }
}
