/*
 * JS handler that shows ActivityInvoiceInfor's loading dialog, which it reaches through the
 * bridge's infor field, and replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class InvoiceInfoShowLoadingHandler implements JsMessageHandler {
	final InvoiceInfoBridgeWebView bridge;
	final ActivityInvoiceInfor infor;
	
	InvoiceInfoShowLoadingHandler(InvoiceInfoBridgeWebView bridge, ActivityInvoiceInfor infor) {
		this.bridge = bridge;
		this.infor = infor;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("js调Android显示等待框方法!");
		// The dialog is shown only if it exists and is hidden, so a duplicate show call does
		// nothing beyond the reply.
		if(bridge.infor.loadingDialog != null && !bridge.infor.loadingDialog.isShowing()) {
			bridge.infor.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
