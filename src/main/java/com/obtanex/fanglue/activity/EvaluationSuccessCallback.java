/*
 * Posts the evaluation-list response to the activity's handler as message 114, which parses it,
 * fills the list adapter and computes the praise rate.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class EvaluationSuccessCallback implements SuccessCallback {
	/**
	 * 商品评价
	 */
	final ProDetailHandler detailHandler;
	EvaluationSuccessCallback(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
		Message msg = detailHandler.detail.handler.obtainMessage();
		msg.what = 114;
		msg.obj = (String) obj;
		detailHandler.detail.handler.sendMessage(msg);
	}
}
