/*
 * Handles a failed order-count request: the dialog is dismissed and the toast shown only when the
 * dialog exists and is showing, so no toast appears once it is closed.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class MineOrderErrorCallback implements ErrorCallback {
	
	final MineActivityHandler handler;

	MineOrderErrorCallback(MineActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Object error) {
		if (handler.activity.loadingDialog!=null&&handler.activity.loadingDialog.isShowing()) {
			handler.activity.loadingDialog.dismiss();
			handler.activity.showToast("网络异常,请检查网络设置");
		}
	}

}
