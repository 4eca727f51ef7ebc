/*
 * When a buy-again request fails, dismisses the order activity's loading dialog and shows a
 * network error toast, but only if that dialog exists and is showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class BuyAgainErrorCallback implements ErrorCallback {
    final BuyAgainHandler parent;

    BuyAgainErrorCallback(BuyAgainHandler handler) { parent = handler; }
	@Override
	public void onError(Object data) {
		if (parent.bridge.activity.loadingDialog != null
				&& parent.bridge.activity.loadingDialog.isShowing()) {
			parent.bridge.activity.loadingDialog.dismiss();
			parent.bridge.activity.showToast("网络连接错误,请设置网络!");
		}
	}

}
