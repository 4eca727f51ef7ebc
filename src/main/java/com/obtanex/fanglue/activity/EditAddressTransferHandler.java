/*
 * Handles "doAddNewAddressEvent". It ignores the payload, logs, and replies with the fixed text
 * "abcd".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 测试js调用，返回abcd
 *
 */
class EditAddressTransferHandler implements JsMessageHandler {
    final EditAddressWebView bridge;
    final ActivityEditAddress activity;

    EditAddressTransferHandler(EditAddressWebView bridge,
                               ActivityEditAddress activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android传递信息abcd");
        callback.onResponse("abcd");
    }

}
