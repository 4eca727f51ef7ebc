/*
 * Error callback tied to one dialog: when a request fails and that dialog exists and is showing,
 * it dismisses it and shows a network-error toast; otherwise it does nothing.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;

import com.obtanex.fanglue.net.ErrorCallback;

class NetworkErrorDialogCallback implements ErrorCallback {
	
	final Dialog dialog;
	final ActivityProDetail detail;

	NetworkErrorDialogCallback(ActivityProDetail activityProDetail, Dialog dialog) {
		detail = activityProDetail;
		this.dialog = dialog;
	}

	@Override
	public void onError(Object obj) {
		if (dialog == null || !dialog.isShowing()) {
			return;
		} else {
			dialog.dismiss();
			detail.showToast("网络异常,请检查网络设置");			
		}
		
	}
    /*
    通用网络错误时处理方法
    */
}
