/*
 * Error path for the LoginHandler case 315 union-id bind request: hides the loading dialog and
 * shows a network-error toast, only when that dialog exists and is showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ErrorCase315Callback implements ErrorCallback {
	final LoginHandler loginHandler;
	ErrorCase315Callback(LoginHandler handler){
		loginHandler = handler;
	}
	@Override
	public void onError(Object error) {
		if (loginHandler.activity.loadingDialog != null && loginHandler.activity.loadingDialog.isShowing()) {
			loginHandler.activity.loadingDialog.dismiss();
			loginHandler.activity.showToast("网络异常,请检查网络设置");
		}
	}
}
