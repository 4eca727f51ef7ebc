/*
 * Error callback for requests made by CheckAllOrderHandler. If the activity's loading dialog
 * exists and is showing, it dismisses the dialog and shows a network-error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class NetworkErrorCallback implements ErrorCallback {
    final CheckAllOrderHandler parent;

    NetworkErrorCallback(CheckAllOrderHandler handler) { parent = handler; }
	@Override
	public void onError(Object t) {
		if (parent.activity.loadingDialog != null
				&& parent.activity.loadingDialog.isShowing()) {
			parent.activity.loadingDialog.dismiss();
			parent.activity.showToast("网络异常,请检查网络设置");
		}
	}

}
