/*
 * Handles the page script's hideLoadding call: it dismisses the activity's loading dialog if the
 * dialog exists and is showing, then replies with a fixed success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class HideLoadingHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	final CategoryDetailJsBridge bridge;
	HideLoadingHandler(CategoryDetailJsBridge _bridge, ActivityCategoryDetail _activity) {
		this.bridge = _bridge; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ActivityCategoryDetail:js调Android隐藏等待框方法!");
		// Because of these checks, a repeated call or a call before the dialog exists does nothing
		// except send the reply.
		if(bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing()){
			bridge.activity.loadingDialog.dismiss();
		}
		jsResponseCallback.onResponse("success_hideLoadding");
	}
}
