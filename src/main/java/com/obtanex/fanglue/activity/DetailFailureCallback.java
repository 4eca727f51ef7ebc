/*
 * Closes the activity's loading dialog when the product detail request of message 111 fails, with
 * no toast and no retry.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class DetailFailureCallback implements ErrorCallback {
	/**
	 * 商品详情
	 */
	final ProDetailHandler detailHandler;
	DetailFailureCallback(ProDetailHandler handler) {
		detailHandler = handler;
	}
	@Override
	public void onError(Object obj) { 
		detailHandler.detail.loadingDialog.dismiss(); 
	}
}
