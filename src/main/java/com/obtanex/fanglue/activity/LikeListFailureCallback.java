/*
 * Handles a failed guess-you-like request from message 115: the loading dialog is dismissed and a
 * network-error toast shown, but only while that dialog exists and is showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class LikeListFailureCallback implements ErrorCallback {
	/**
	 * 猜你喜欢
	 */
	final ProDetailHandler detailHandler;
	LikeListFailureCallback(ProDetailHandler handler) {
		detailHandler = handler;
	}
	@Override
	public void onError(Object obj) { 
		if (detailHandler.detail.loadingDialog == null || !detailHandler.detail.loadingDialog.isShowing()) 
			return;
		detailHandler.detail.loadingDialog.dismiss(); 
		detailHandler.detail.showToast("网络异常,请检查网络设置");
	}
}
