/*
 * Logs the content that the submit-order page's JavaScript returns to a native call, with no other
 * effect.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 提交订单页面JS返回结果的日志回调
 */
class SubmitOrderLogCallback implements JsResponseCallback {
    final ActivitySubmitOrder activity;

    SubmitOrderLogCallback(ActivitySubmitOrder activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object content) {
        // content must not be null, because toString is called on it.
        CommonUtils.log("-------www---" + content.toString());
    }
}
