/*
 * JS handler that dismisses ActivityIntegralMore's loading dialog, which it reaches through the
 * bridge's more field, and replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralMoreHideLoadingHandler implements JsMessageHandler {
	final IntegralMoreBridgeWebView bridge;
	final ActivityIntegralMore more;
	
	IntegralMoreHideLoadingHandler(IntegralMoreBridgeWebView bridge, ActivityIntegralMore more) {
		this.bridge = bridge;
		this.more = more;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityIntegralMore:js调Android隐藏等待框方法!");
		// A null or already hidden dialog is left alone, so repeated hide calls still return the
		// success string.
		if(bridge.more.loadingDialog != null && bridge.more.loadingDialog.isShowing()) {
			bridge.more.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
