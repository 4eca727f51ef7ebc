/*
 * Bridge handler that closes the order page's loading dialog when it exists and is showing, then
 * replies "0" to the page.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderHideLoadingHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderHideLoadingHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// A dialog that was never created is skipped, and a hide request while nothing is shown
		// changes nothing but still gets a reply.
		if (bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing()) {
			bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("0");
	}
}
