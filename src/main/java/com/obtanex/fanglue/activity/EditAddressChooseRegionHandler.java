/*
 * Handles "doChooseAddressEvent". It keeps the page's payload as the activity's callbackName,
 * opens ActivityRegionSelection for a result with request code 1, and replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 跳转地区选择
 *
 */
class EditAddressChooseRegionHandler implements JsMessageHandler {
    final EditAddressWebView bridge;
    final ActivityEditAddress activity;

    EditAddressChooseRegionHandler(EditAddressWebView bridge,
                                   ActivityEditAddress activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // The payload text is stored before the picker opens. A null payload throws
        // NullPointerException here, and then nothing is started.
        this.bridge.activity.callbackName = data.toString();
        CommonUtils.log("ActivityAddNewAddress跳转收货地址=======tt"
                + data);
        Intent intent = new Intent(this.bridge.activity,
                ActivityRegionSelection.class);
        // ActivityRegionSelection receives 5 under "intent_edit_acy" and an empty "intent_data".
        // Request code 1 is the code the activity's result handling will receive.
        intent.putExtra("intent_edit_acy", 5);
        intent.putExtra("intent_data", "");
        this.bridge.activity.startActivityForResult(intent, 1);
        callback.onResponse("0");
    }

}
