/*
 * Error callback for the password check request. If the loading dialog exists and is showing, it
 * dismisses the dialog and shows a network-error toast; the page gets no reply.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class PasswordNetworkErrorCallback implements ErrorCallback {
    final PasswordConfirmListener parent;

    PasswordNetworkErrorCallback(PasswordConfirmListener r) { parent = r; }
	@Override
	public void onError(Object data) {
		if (parent.outer.bridge.activity.loadingDialog != null
				&& parent.outer.bridge.activity.loadingDialog.isShowing()) {
			parent.outer.bridge.activity.loadingDialog.dismiss();
			parent.outer.bridge.activity.showToast("网络连接错误,请设置网络!");
		}
	}
	
}
