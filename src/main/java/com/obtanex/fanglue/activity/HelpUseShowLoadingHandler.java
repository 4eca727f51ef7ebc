/*
 * JS handler that shows the help activity's loading dialog, reached through the bridge's activity
 * field, and replies "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HelpUseShowLoadingHandler implements JsMessageHandler {
	final HelpUseBridge bridge;
	final ActivityHelpUse helpUse;
	
	HelpUseShowLoadingHandler(HelpUseBridge holder, ActivityHelpUse helpUse) {
		this.bridge = holder;
		this.helpUse = helpUse;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityHelpUse:js调Android显示等待框方法!");
		// The dialog is shown only if it exists and is not already visible, so a duplicate call is
		// a no-op apart from the reply.
		if(bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing()) {
			bridge.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
