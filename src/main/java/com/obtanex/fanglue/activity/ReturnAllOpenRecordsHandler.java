/*
 * JS bridge handler for "insertTorelevantRecords". It opens the return-records screen with the
 * user id and user name as extras and replies "0", without reading the page payload.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllOpenRecordsHandler implements JsMessageHandler {
    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllOpenRecordsHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android退换货记录界面!");
        // Unlike the "insertToGoodsRule" handler, this one also passes "intent_username" to the
        // same screen.
        Intent intent = new Intent(bridge.activity, ActivityReturnRecords.class);
        intent.putExtra("intent_userid", bridge.activity.userId);
        intent.putExtra("intent_username", bridge.activity.userName);
        bridge.activity.startActivity(intent);
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
