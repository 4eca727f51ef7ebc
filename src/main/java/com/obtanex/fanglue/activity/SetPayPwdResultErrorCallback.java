/*
 * Error callback for the set-password request. If the loading dialog is still showing, it is
 * closed and a network toast appears; otherwise nothing is shown.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class SetPayPwdResultErrorCallback implements ErrorCallback {

	final SetPayPwdHandler handler;
	
	SetPayPwdResultErrorCallback(SetPayPwdHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onError(Object data) {
		if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
			handler.activity.loadingDialog.dismiss();
			handler.activity.showToast("网络异常,请检查网络设置");
		}
		
	}

}
