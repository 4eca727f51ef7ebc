/*
 * Forwards the raw add-to-cart response string to the activity's handler as message 164, which
 * ProDetailHandler handles by updating the cart count and toasts.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class CartAddSuccessCallback implements SuccessCallback { 
	/**
	 * 加入购物车
	 */
	final ProDetailHandler detailHandler;
	CartAddSuccessCallback(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
		Message msg = detailHandler.detail.handler.obtainMessage();
		msg.what = 164;
		msg.obj = (String) obj;
		detailHandler.detail.handler.sendMessage(msg);
	}
}
