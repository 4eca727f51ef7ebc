/*
 * Closes the confirm-receipt activity's loading dialog when the page asks, then replies
 * "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 隐藏等待框
 *
 */
class ConfirmReceiptHideLoadingHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptHideLoadingHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android隐藏等待框方法!");
		// The dialog is dismissed only if it exists and is showing. The reply is sent in every
		// case, so a repeated hide request just answers again.
		if (null != this.bridge.activity.loadingDialog
				&& this.bridge.activity.loadingDialog.isShowing()) {
			this.bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}
}
