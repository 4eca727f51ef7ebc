/*
 * Forwards the response of the case 311 token request as message 312, where it is parsed into
 * token info and used to build the union-id bind request.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SuccessCase311Callback implements SuccessCallback {
	final LoginHandler loginHandler;
	SuccessCase311Callback(LoginHandler handler){
		loginHandler = handler;
	}
	
	@Override
	public void onSuccess(Object result) {
		Message message = loginHandler.activity.handler.obtainMessage();
		message.what = 312;
		message.obj = (String) result;
		loginHandler.activity.handler.sendMessage(message);
	}
}
