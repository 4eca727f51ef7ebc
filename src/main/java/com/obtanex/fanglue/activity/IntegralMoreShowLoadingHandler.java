/*
 * JS handler that shows ActivityIntegralMore's loading dialog, which it reaches through the
 * bridge's more field, and replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralMoreShowLoadingHandler implements JsMessageHandler {
	final IntegralMoreBridgeWebView bridge;
	final ActivityIntegralMore more;
	
	IntegralMoreShowLoadingHandler(IntegralMoreBridgeWebView bridge, ActivityIntegralMore more) {
		this.bridge = bridge;
		this.more = more;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityIntegralMore:js调Android显示等待框方法!");
		// The dialog is shown only when it exists and is hidden, so a second show call while it is
		// visible changes nothing.
		if(bridge.more.loadingDialog != null && !bridge.more.loadingDialog.isShowing()) {
			bridge.more.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
