/*
 * Success callback for the get-code request. It wraps the raw reply in message 136 and posts it to
 * the activity's handler, so parsing and UI updates run on that handler's thread.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ChangePayPwdSuccessCallback implements SuccessCallback {
	final ChangePayPwdHandler handler; 
	ChangePayPwdSuccessCallback(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 136;
		message.obj = data;
		handler.activity.handler.sendMessage(message);
	}
}
