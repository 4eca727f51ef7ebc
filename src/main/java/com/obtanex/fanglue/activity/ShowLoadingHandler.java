/*
 * Handles the page script's showLoadding call: it shows the activity's loading dialog if the
 * dialog exists and is hidden, then replies with a fixed success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ShowLoadingHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	final CategoryDetailJsBridge bridge;
	ShowLoadingHandler(CategoryDetailJsBridge _bridge, ActivityCategoryDetail _activity) {
		this.bridge = _bridge; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ActivityCategoryDetail:js调Android显示等待框方法!");
		// A dialog already showing is not shown again, and a null dialog is skipped, yet the reply
		// is still sent in both cases.
		if(bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing()){
			bridge.activity.loadingDialog.show();
		}
		jsResponseCallback.onResponse("success_showLoadding");
	}
}
