/*
 * Network error callback for the third password-recovery step. When the loading dialog is still
 * showing, it closes the dialog and shows a network-error toast; otherwise it does nothing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ForgetPwdThreeErrorCallback implements ErrorCallback {
	final ForgetPwdThreeHandler	handler;

	ForgetPwdThreeErrorCallback(ForgetPwdThreeHandler handler2) {
		handler = handler2;
	}

	@Override
	public void onError(Object data) {
		if (handler.activity.loadingDialog != null) {
			if (handler.activity.loadingDialog.isShowing()) {
				handler.activity.loadingDialog.dismiss();
				handler.activity.showToast("网络异常,请检查网络设置");
			}
		}
	}

}
