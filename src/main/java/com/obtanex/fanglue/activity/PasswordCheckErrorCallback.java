/*
 * Network-error path for the password check. It reaches the order page through the listener and
 * the dialog handler, closes the loading dialog if it is showing, and shows a toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class PasswordCheckErrorCallback implements ErrorCallback{

	PasswordCheckErrorCallback(PasswordConfirmListener2 parent){
		this.parent = parent;
	}
	final PasswordConfirmListener2 parent;
	@Override
	public void onError(Object data) {
		// The toast appears only when the dialog was still up.
		if (parent.parent.webClient.orderDetails.loadingDialog != null
				&& parent.parent.webClient.orderDetails.loadingDialog.isShowing()) {
			parent.parent.webClient.orderDetails.loadingDialog.dismiss();
			parent.parent.webClient.orderDetails.showToast("网络异常,请检查网络设置");
		}
	}

}
