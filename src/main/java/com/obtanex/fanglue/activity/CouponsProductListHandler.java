/*
 * Handles "getProductList" by replying with whatever ActivityCoupons holds in its data field.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 获取商品列表
 *
 */
class CouponsProductListHandler implements JsMessageHandler {
    final CouponsWebView bridge;
    final ActivityCoupons activity;

    CouponsProductListHandler(CouponsWebView bridge, ActivityCoupons activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // The incoming payload is ignored. The reply is the field's value at this moment, and it
        // is sent before the log line.
        callback.onResponse(this.bridge.activity.data);
        CommonUtils.log("ActivityCoupons:js调Android---getProductList!");
    }
}
