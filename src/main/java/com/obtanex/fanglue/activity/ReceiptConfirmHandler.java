/*
 * Handles the page's insertTozhifuPwd request by showing a password input dialog that asks the
 * user to confirm receipt before paying. The cancel and confirm listeners do the work, and only
 * the confirm path can answer this JS callback.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.widget.InputDialog;

class ReceiptConfirmHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    ReceiptConfirmHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, final JsResponseCallback callback) {

        final InputDialog dialog = new InputDialog(bridge.activity);
        dialog.setMessage("请您确认收到货后再支付");
        dialog.setNegativeButton("取消", new CancelReceiptClickListener(this));
        dialog.setPositiveButton("确定", new PasswordConfirmListener(this, dialog, callback));
        dialog.create().show();
    }

}
