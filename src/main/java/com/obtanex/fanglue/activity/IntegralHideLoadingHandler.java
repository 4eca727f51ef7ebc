/*
 * JS handler that dismisses ActivityIntegral's loading dialog, which it reaches through the
 * bridge's integral field, and replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralHideLoadingHandler implements JsMessageHandler {
	final IntegralBridgeWebView bridge;
	final ActivityIntegral integral;
	
	IntegralHideLoadingHandler(IntegralBridgeWebView bridge, ActivityIntegral integral) {
		this.bridge = bridge;
		this.integral = integral;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityIntegral:js调Android隐藏等待框方法!");
		// The dialog is dismissed only if it exists and is showing, so hiding twice or before the
		// dialog is created is skipped.
		if(bridge.integral.loadingDialog != null && bridge.integral.loadingDialog.isShowing()) {
			bridge.integral.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
