/*
 * Handler registered as "insertTocheckDetailsonline" on the trade-success client. It shows the
 * loading dialog if present and hidden, opens the order-details screen with the activity's user id
 * and order id, and replies "0". Nothing here dismisses the dialog again.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class TradeSuccessOpenDetailsHandler implements JsMessageHandler {

    final TradeSuccessWebViewClient webViewClient;
    final ActivityTradeSuccess activity;

    TradeSuccessOpenDetailsHandler(final TradeSuccessWebViewClient context,
            final ActivityTradeSuccess activity) {
        this.webViewClient = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        if (webViewClient.activity.loadingDialog != null
                && !webViewClient.activity.loadingDialog.isShowing()) {
            webViewClient.activity.loadingDialog.show();
        }

        // The extras are read from the activity's fields at call time, so they reflect values set
        // after this client was built.
        Intent intent = new Intent(webViewClient.activity, ActivityOrderDetails.class);
        intent.putExtra("intent_userid", webViewClient.activity.userId);
        intent.putExtra("orderId", webViewClient.activity.orderId);
        webViewClient.activity.startActivity(intent);
        callback.onResponse("0");
    }
}
