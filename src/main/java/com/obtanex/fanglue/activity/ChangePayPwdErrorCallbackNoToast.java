/*
 * Error callback that posts message 122 on any failure; the handler only closes the loading dialog
 * for it and shows no toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ChangePayPwdErrorCallbackNoToast implements ErrorCallback {
	final ActivityChangePayPwd activity;
	ChangePayPwdErrorCallbackNoToast(ActivityChangePayPwd _activity) {
		this.activity = _activity;
	}
	@Override
	public void onError(Object er) {
		activity.handler.sendEmptyMessage(122);
	}
}
