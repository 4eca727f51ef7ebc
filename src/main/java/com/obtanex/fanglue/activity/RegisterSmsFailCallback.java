/*
 * Error callback for the SMS code check that closes the registration loading dialog and shows a
 * network-error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegisterSmsFailCallback implements ErrorCallback {

	final RegisterHandler handler;

	RegisterSmsFailCallback(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Object responseData) {
		// The toast appears only if the dialog was still showing when the error arrived.
		if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
			handler.activity.loadingDialog.dismiss();
			handler.activity.showToast("网络异常,请检查网络设置");
		}
	}
}
