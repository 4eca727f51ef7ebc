/*
 * Lets page script show the native loading dialog and always answers "success_showLoadding".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

/*
 * 
 * 显示等待框
 */
class ShowLoadingHandler6 implements com.obtanex.fanglue.js.JsMessageHandler {
	final UserInfoWebViewClient webViewClient;
	final ActivityUserInfo activity;

	ShowLoadingHandler6(final UserInfoWebViewClient userInfoWebViewClient,
			ActivityUserInfo userInfo) {
		this.webViewClient = userInfoWebViewClient;
		this.activity = userInfo;
	}

	@Override
	public void handle(Object data,
			com.obtanex.fanglue.js.JsResponseCallback jsResponseCallback) {
		CommonUtils.log("js调Android显示等待框方法!");
		// The dialog is shown only when it exists and is not already showing, so repeated calls
		// open one dialog.
		if ((webViewClient.activity.loadingDialog != null)
				&& (!webViewClient.activity.loadingDialog.isShowing())) {
			webViewClient.activity.loadingDialog.show();
		}
		jsResponseCallback.onResponse("success_showLoadding");
	}
}
