/*
 * JS handler that dismisses ActivityInvoiceInfor's loading dialog, which it reaches through the
 * bridge's infor field, and then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class InvoiceInfoHideLoadingHandler implements JsMessageHandler {
	final InvoiceInfoBridgeWebView bridge;
	final ActivityInvoiceInfor infor;
	
	InvoiceInfoHideLoadingHandler(InvoiceInfoBridgeWebView bridge, ActivityInvoiceInfor infor) {
		this.bridge = bridge;
		this.infor = infor;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// The dialog is skipped when it is null or already hidden, so repeated calls still get the
		// success reply.
		if(bridge.infor.loadingDialog != null && bridge.infor.loadingDialog.isShowing()) {
			bridge.infor.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
