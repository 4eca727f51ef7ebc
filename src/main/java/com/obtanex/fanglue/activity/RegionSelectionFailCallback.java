/*
 * Error callback for the region-change request that closes the loading dialog and shows a
 * network-error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegionSelectionFailCallback implements ErrorCallback {

	final RegionSelectionHandler handler;

	RegionSelectionFailCallback(RegionSelectionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Object errorData) {
		// The toast appears only when the dialog was still showing, so a failure after the dialog
		// has closed stays silent.
		if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
			handler.activity.loadingDialog.dismiss();
			handler.activity.showToast("网络异常,请检查网络设置");
		}
	}
}
