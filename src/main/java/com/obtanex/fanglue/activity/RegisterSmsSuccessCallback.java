/*
 * Success callback for the SMS code check that posts the server response to the activity's handler
 * as message 999 for RegisterHandler to read.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class RegisterSmsSuccessCallback implements SuccessCallback {

	final RegisterHandler handler;

	RegisterSmsSuccessCallback(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object responseData) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 999;
		// responseData must be a String or null; any other type throws at the cast.
		message.obj = (String) responseData;
		handler.activity.handler.sendMessage(message);

	}
}
