/*
 * On a failed request it only closes the activity's loading dialog; ProDetailHandler passes it as
 * the error callback of the add-to-cart request of message 165.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class CollectFailureCallback implements ErrorCallback {
	/**
	 * 加入购物车失败
	 */
	final ProDetailHandler detailHandler;
	CollectFailureCallback(ProDetailHandler handler) {
		detailHandler = handler;
	}
	@Override
	public void onError(Object obj) { 
		detailHandler.detail.loadingDialog.dismiss(); 
	}
}
