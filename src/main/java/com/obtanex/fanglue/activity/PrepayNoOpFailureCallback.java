/*
 * Error callback for the prepose request of message 123; failures are dropped with no dialog
 * change or toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class PrepayNoOpFailureCallback implements ErrorCallback {
	/**
	 * prepose请求失败不处理
	 */
	final ProDetailHandler detailHandler;
	PrepayNoOpFailureCallback(ProDetailHandler handler) {
		detailHandler = handler;
	}
	@Override
	public void onError(Object obj) { 
	}
}
