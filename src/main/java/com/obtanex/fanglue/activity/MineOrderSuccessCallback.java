/*
 * Posts the order-count response to the personal page's handler as message 998, with the response
 * string as obj, using a message obtained from that same handler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class MineOrderSuccessCallback implements SuccessCallback {
	
	final MineActivityHandler handler;

	MineOrderSuccessCallback(MineActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object msg) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 998;
		message.obj = (String) msg;
		handler.activity.handler.sendMessage(message);
	}

}
