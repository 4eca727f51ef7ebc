/*
 * Success callback for the prepose request of message 123; the response is discarded, so nothing
 * on screen depends on it.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.SuccessCallback;

class PrepayNoOpSuccessCallback implements SuccessCallback { 
	/**
	 * prepose请求结果不处理
	 */
	final ProDetailHandler detailHandler;
	PrepayNoOpSuccessCallback(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
	}
}
