/*
 * Bridge handler that closes the receipt-address loading dialog when the page asks, then replies
 * "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** ReceiptAddress webView给js调用的代码,隐藏等待框 */
class ReceiptAddressHideLoadingHandler implements JsMessageHandler {
	final ReceiptAddressWebView owner;

	final ActivityReceiptAddress activity;

	ReceiptAddressHideLoadingHandler(ReceiptAddressWebView receiptAddressWebView, ActivityReceiptAddress activity) {
		this.owner = receiptAddressWebView;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// Nothing is dismissed when the dialog is null or already hidden, but the page still gets
		// its reply.
		if (owner.activity.loadingDialog != null && owner.activity.loadingDialog.isShowing()) {
			owner.activity.loadingDialog.dismiss();
		}

		responseCallback.onResponse("success_hideLoadding");
	}
}
