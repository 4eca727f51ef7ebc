/*
 * Bridge handler that shows the receipt-address loading dialog when the page asks, then replies
 * "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** ReceiptAddress webView给js调用的代码,显示等待框 */
class ReceiptAddressShowLoadingHandler implements JsMessageHandler {
	final ReceiptAddressWebView owner;

	final ActivityReceiptAddress activity;

	ReceiptAddressShowLoadingHandler(ReceiptAddressWebView receiptAddressWebView, ActivityReceiptAddress activity) {
		this.owner = receiptAddressWebView;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("js调Android显示等待框方法!");
		// The dialog is shown only if it exists and is not visible yet; the reply is sent either
		// way.
		if (owner.activity.loadingDialog != null && !owner.activity.loadingDialog.isShowing()) {
			owner.activity.loadingDialog.show();
		}

		responseCallback.onResponse("success_showLoadding");
	}
}
