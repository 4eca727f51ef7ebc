/*
 * Error path for the buy-again request: if the order page's loading dialog is up, it closes the
 * dialog and shows a network-error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class BuyAgainErrorCallback2 implements ErrorCallback{

	BuyAgainErrorCallback2(BuyAgainHandler3 parent){
		this.parent = parent;
		}
	final BuyAgainHandler3 parent;
	@Override
	public void onError(Object data) {
		// The toast is inside this check, so an error that arrives while no dialog is showing
		// produces no message at all.
		if (parent.webClient.orderDetails.loadingDialog != null
				&& parent.webClient.orderDetails.loadingDialog.isShowing()) {
			parent.webClient.orderDetails.loadingDialog.dismiss();
			parent.webClient.orderDetails.showToast("网络异常,请检查网络设置");
		}
	}

}
