/*
 * Handles "doSaveAndUseEvent". It logs the page's payload, closes ActivityEditAddress with
 * RESULT_OK, and replies "0".
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 保存新地址
 *
 */
class EditAddressSaveHandler implements JsMessageHandler {
    final EditAddressWebView bridge;
    final ActivityEditAddress activity;

    EditAddressSaveHandler(EditAddressWebView webView,
                           ActivityEditAddress activity) {
        this.bridge = webView;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("ActivityEditAddress保存修改=======" + data);
        // The result Intent carries no extras, so the caller learns only that the save finished
        // and must reload the address itself if it needs it.
        Intent resultIntent = new Intent();
        this.bridge.activity.setResult(Activity.RESULT_OK,
                resultIntent);
        bridge.activity.finish();
        // The reply is sent after finish(), which only schedules the close, so the page still gets
        // it.
        callback.onResponse("0");
    }
}
