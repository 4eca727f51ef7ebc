/*
 * JS bridge handler for "insertToGoodsRule". It starts the return-records screen with only the
 * user id as "intent_userid", not the user name, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllExchangeRuleHandler implements JsMessageHandler {

    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllExchangeRuleHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android跳转退换货说明!");
        // The page payload is not read, so every call opens the same screen for the current user.
        Intent intent = new Intent(bridge.activity, ActivityReturnRecords.class);
        intent.putExtra("intent_userid", bridge.activity.userId);
        bridge.activity.startActivity(intent);
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
