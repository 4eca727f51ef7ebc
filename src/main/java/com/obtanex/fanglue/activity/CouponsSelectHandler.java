/*
 * Handles "doFinishCouponsEvent": it returns the page's chosen coupon to whatever started
 * ActivityCoupons, then closes that activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 选择优惠卷
 *
 */
class CouponsSelectHandler implements JsMessageHandler {
    final CouponsWebView bridge;
    final ActivityCoupons activity;

    CouponsSelectHandler(CouponsWebView bridge, ActivityCoupons activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // toString() turns any payload type into text; a null payload throws NullPointerException
        // here.
        String dataMsg = data.toString();
        CommonUtils.log("ActivityCoupons:js调Android选择优惠券" + dataMsg);
        Intent intent = new Intent();
        intent.putExtra("intent_data", dataMsg);
        // The result is set before finish() so the caller receives RESULT_OK with the coupon text
        // under "intent_data".
        this.bridge.activity.setResult(Activity.RESULT_OK, intent);
        this.bridge.activity.finish();
        // finish() only schedules the close, so this reply still reaches the page.
        callback.onResponse("0");
    }
}
