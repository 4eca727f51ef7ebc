/*
 * Success callback for the user-name check that posts the server response to the activity's
 * handler as message 225.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class RegisterUsernameCallback implements SuccessCallback {

	final RegisterHandler handler;

	RegisterUsernameCallback(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object responseData) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 225;
		// responseData must be a String or null; any other type throws at the cast.
		message.obj = (String) responseData;
		handler.activity.handler.sendMessage(message);
	}
}
