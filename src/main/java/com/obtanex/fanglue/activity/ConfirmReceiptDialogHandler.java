/*
 * Answers the page's request for a confirm-receipt password prompt by showing an InputDialog.
 * Cancel goes to ConfirmReceiptCancelListener, and OK goes to PasswordConfirmListener2, which
 * carries the JS callback onward.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.widget.InputDialog;

class ConfirmReceiptDialogHandler implements JsMessageHandler{

	ConfirmReceiptDialogHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		this.orderDetails = orderDetails;
		}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, final JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		InputDialog inputDialog = new InputDialog(webClient.orderDetails);
		inputDialog.setMessage("请您确认收到货后再支付");
		inputDialog.setNegativeButton("取消", new ConfirmReceiptCancelListener(this));
		inputDialog.setPositiveButton("确定", new PasswordConfirmListener2(this, inputDialog, callback));
		// handle itself never calls callback; the page is answered later, and only when the
		// password check succeeds.
		inputDialog.create().show();
	}

}
