/*
 * Handles "sendAddressInfoTojs" for the edit-address page. The activity's addressData is read when
 * the message arrives, so the field must already hold the address by then; otherwise the page
 * receives whatever value it has at that moment.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 往js传数据
 *
 */
class EditAddressSendInfoHandler implements JsMessageHandler {
    final EditAddressWebView bridge;
    final ActivityEditAddress activity;

    EditAddressSendInfoHandler(EditAddressWebView bridge, ActivityEditAddress activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityFillOrder:js-doChangePayDeliveryEvent供htm调用"
                + data);
        // Replies with the activity's addressData. The incoming payload is only logged.
        callback.onResponse(this.bridge.activity.addressData);
    }
}
