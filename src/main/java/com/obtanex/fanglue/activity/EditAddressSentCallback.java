/*
 * Reply callback for the edit-address page that logs a success line and ignores the content of the
 * reply.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class EditAddressSentCallback implements JsResponseCallback {
    final ActivityEditAddress activity;

    EditAddressSentCallback(ActivityEditAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        CommonUtils.log("ActivityAddNewAddress传送数据给html成功!");
    }
}
