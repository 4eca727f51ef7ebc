/*
 * Turns a successful response into message 112 on the main activity's handler, which moves the
 * response string onto that handler's thread for parsing.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class MainSuccessCallback implements SuccessCallback {
	
	final MainActivityHandler handler;

	MainSuccessCallback(MainActivityHandler handler) {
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
