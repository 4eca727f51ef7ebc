/*
 * JS handler for "showLoadding". It shows the menu activity's loading dialog, which it reaches
 * through the bridge, and always replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ErjiMenuShowLoadingHandler implements JsMessageHandler {
	final ErjiMenuBridgeWebView bridge;
	final ActivityHtmlErjiMenu menu;
	
	ErjiMenuShowLoadingHandler(ErjiMenuBridgeWebView bridge, ActivityHtmlErjiMenu menu) {
		this.bridge = bridge;
		this.menu = menu;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("js调Android显示等待框方法!");
		// A dialog is shown only when it exists and is hidden, so a repeated call while it is
		// visible does nothing.
		if(bridge.menu.loadingDialog != null && !bridge.menu.loadingDialog.isShowing()) {
			bridge.menu.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
