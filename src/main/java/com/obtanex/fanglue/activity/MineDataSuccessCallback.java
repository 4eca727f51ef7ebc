/*
 * Hands the message-list response to the personal page's handler as message 112, where it is
 * parsed into stationMessages and the loading dialog is closed.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class MineDataSuccessCallback implements SuccessCallback {
	
	final MineActivityHandler handler;

	MineDataSuccessCallback(MineActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object msg) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 112;
		message.obj = (String) msg;
		handler.activity.handler.sendMessage(message);
	}

}
