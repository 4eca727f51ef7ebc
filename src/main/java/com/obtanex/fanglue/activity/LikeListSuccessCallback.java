/*
 * Posts the guess-you-like response to the activity's handler as message 116, which fills the grid
 * when items exist and dismisses the loading dialog in every case.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class LikeListSuccessCallback implements SuccessCallback { 
	/**
	 * 获取猜你喜欢数据
	 */
	final ProDetailHandler detailHandler;
	LikeListSuccessCallback(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
		Message msg = detailHandler.detail.handler.obtainMessage();
		msg.what = 116;
		msg.obj = (String) obj;
		detailHandler.detail.handler.sendMessage(msg);
	}
}
