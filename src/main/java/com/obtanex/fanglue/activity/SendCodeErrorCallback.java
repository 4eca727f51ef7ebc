/*
 * Network error callback for the step-two password change request. It closes the loading dialog
 * and shows a network error toast, but only if the dialog was still showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class SendCodeErrorCallback implements ErrorCallback {
	final ChangePayPwdHandler handler;
	SendCodeErrorCallback(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onError(Object er) {
		if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
			handler.activity.loadingDialog.dismiss();
			handler.activity.showToast("网络异常,请检查网络设置");
		}
	}
}
