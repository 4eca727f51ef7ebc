/*
 * Handles a failed evaluation-list request from message 113: if the loading dialog exists and is
 * showing, it is dismissed and a network-error toast appears; otherwise nothing happens.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class EvaluationFailureCallback implements ErrorCallback {
	/**
	 * 商品评价列表
	 */
	final ProDetailHandler detailHandler;
	EvaluationFailureCallback(ProDetailHandler handler) {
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
