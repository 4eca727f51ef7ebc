/*
 * Handler registered under "goodToDetail". It opens ActivityProDetail for the product id sent by
 * JS, carrying the question activity's user id, then answers "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ProQuestionGoodToDetailHandler implements JsMessageHandler {
    final ProQuestionWebView bridge;
    final ActivityProQuestion questionActivity;

    ProQuestionGoodToDetailHandler(ProQuestionWebView bridge,
                                  ActivityProQuestion questionActivity) {
        this.bridge = bridge;
        this.questionActivity = questionActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        Intent intent = new Intent(bridge.questionActivity,ActivityProDetail.class);
        // data must be non-null and parse as an int, e.g. "42" becomes productId 42. Null or
        // non-numeric data throws before the activity starts or a reply is sent.
        intent.putExtra("productId", Integer.parseInt(data.toString()));
        intent.putExtra("intent_userid",bridge.questionActivity.userId);
        bridge.questionActivity.startActivity(intent);
        jsResponseCallback.onResponse("0");
    }
}
