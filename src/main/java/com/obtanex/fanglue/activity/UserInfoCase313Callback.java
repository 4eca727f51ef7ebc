/*
 * Forwards the profile response of the case 313 request as message 314, which parses it and opens
 * the binding screen when both profile and union id exist.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class UserInfoCase313Callback implements SuccessCallback {
	final LoginHandler loginHandler;
	UserInfoCase313Callback(LoginHandler handler){
		loginHandler = handler;
	}
	@Override
	public void onSuccess(Object result) {
		Message message = loginHandler.activity.handler.obtainMessage();
		message.what = 314;
		message.obj = (String) result;
		loginHandler.activity.handler.sendMessage(message);
	}
}
