/*
 * Forwards the response of the case 315 union-id bind request as message 316, which logs in on a
 * match or falls back to fetching the profile.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SuccessCase315Callback implements SuccessCallback {
	final LoginHandler loginHandler;
	SuccessCase315Callback(LoginHandler handler){
		loginHandler = handler;
	}
	@Override
	public void onSuccess(Object result) {
		Message message = loginHandler.activity.handler.obtainMessage();
		message.what = 316;
		message.obj = (String) result;
		loginHandler.activity.handler.sendMessage(message);
	}
}
