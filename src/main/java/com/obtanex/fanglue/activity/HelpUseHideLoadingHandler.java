/*
 * JS handler that dismisses the help activity's loading dialog, reached through the
 * HelpUseBridge's activity field, and then replies "success_hideLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HelpUseHideLoadingHandler implements JsMessageHandler {
	final HelpUseBridge bridge;
	final ActivityHelpUse helpUse;
	
	HelpUseHideLoadingHandler(HelpUseBridge holder, ActivityHelpUse helpUse) {
		this.bridge = holder;
		this.helpUse = helpUse;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ActivityHelpUse:js调Android隐藏等待框方法!");
		// A null or already hidden dialog is skipped, so an early or repeated hide call still gets
		// the success reply.
		if(bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing()) {
			bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
