/*
 * Hands the product detail response string to the activity's handler as message 112, which parses
 * it and may then queue the follow-up requests 115, 123 and 113.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class DetailSuccessCallback2 implements SuccessCallback { 
	/**
	 * 获取商品详情数据
	 */
	final ProDetailHandler detailHandler;
	DetailSuccessCallback2(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
		Message msg = detailHandler.detail.handler.obtainMessage();
		msg.what = 112;
		msg.obj = (String) obj;
		detailHandler.detail.handler.sendMessage(msg);
	}
}
