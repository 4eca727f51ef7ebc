/*
 * Bridge handler that shows the order page's loading dialog if it exists and is not already
 * visible, then replies "0".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderShowLoadingHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderShowLoadingHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("js调Android显示等待框方法!");
		// The isShowing check keeps a repeated show request from acting twice. When there is no
		// dialog, the handler only replies.
		if (bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing()) {
			bridge.activity.loadingDialog.show();
		}
		callback.onResponse("0");
	}
}
