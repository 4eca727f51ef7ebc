/*
 * JS handler for "hideLoadding". It dismisses the menu activity's loading dialog, which it reaches
 * through the bridge, and then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ErjiMenuHideLoadingHandler implements JsMessageHandler {
	final ErjiMenuBridgeWebView bridge;
	final ActivityHtmlErjiMenu menu;
	
	ErjiMenuHideLoadingHandler(ErjiMenuBridgeWebView bridge, ActivityHtmlErjiMenu menu) {
		this.bridge = bridge;
		this.menu = menu;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// If the dialog is still null or already hidden, nothing is dismissed, but the reply below
		// is still sent.
		if(bridge.menu.loadingDialog != null && bridge.menu.loadingDialog.isShowing()) {
			bridge.menu.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
