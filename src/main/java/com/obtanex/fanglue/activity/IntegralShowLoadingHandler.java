/*
 * JS handler that shows ActivityIntegral's loading dialog, which it reaches through the bridge's
 * integral field, and replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralShowLoadingHandler implements JsMessageHandler {
	final IntegralBridgeWebView bridge;
	final ActivityIntegral integral;
	
	IntegralShowLoadingHandler(IntegralBridgeWebView bridge, ActivityIntegral integral) {
		this.bridge = bridge;
		this.integral = integral;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityIntegral:js调Android显示等待框方法!");
		// The dialog is shown only when it exists and is not already visible, so duplicate calls
		// are skipped.
		if(bridge.integral.loadingDialog != null && !bridge.integral.loadingDialog.isShowing()) {
			bridge.integral.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
