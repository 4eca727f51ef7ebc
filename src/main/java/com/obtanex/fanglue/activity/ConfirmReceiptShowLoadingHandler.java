/*
 * Shows the confirm-receipt activity's loading dialog when the page asks, then replies
 * "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 显示等待框
 *
 */
class ConfirmReceiptShowLoadingHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptShowLoadingHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android显示等待框方法!");
		// The isShowing check stops a second show request from calling show again. A null dialog
		// is skipped, but the reply still goes out.
		if (null != this.bridge.activity.loadingDialog
				&& !this.bridge.activity.loadingDialog.isShowing()) {
			this.bridge.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}
}
