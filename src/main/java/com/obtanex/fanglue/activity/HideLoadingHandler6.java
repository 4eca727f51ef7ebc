package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

/*
 * 
 * 隐藏等待框Handler
 */
class HideLoadingHandler6 implements com.obtanex.fanglue.js.JsMessageHandler {
	/**
	 * Lets page script hide the native loading dialog and always answers "success_hideLoadding",
	 * even when no dialog was showing.
	 */
	final UserInfoWebViewClient webViewClient;
	final ActivityUserInfo userInfo;

	HideLoadingHandler6(final UserInfoWebViewClient userInfoWebViewClient,
			ActivityUserInfo userInfo) {
		this.webViewClient = userInfoWebViewClient;
		this.userInfo = userInfo;
	}

	@Override
	public void handle(Object data,
			com.obtanex.fanglue.js.JsResponseCallback jsResponseCallback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// The dialog is dismissed only if it exists and is showing, so repeated calls are
		// harmless.
		if (webViewClient.activity.loadingDialog != null && webViewClient.activity.loadingDialog.isShowing()) {
			webViewClient.activity.loadingDialog.dismiss();
		}
		jsResponseCallback.onResponse("success_hideLoadding");

	}
}
