/*
 * Forwards the response of the case 2 bind request as message 3 on the activity's handler, which
 * then checks it for the markers that choose the next step.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SuccessCase2Callback implements SuccessCallback {
	final LoginHandler loginHandler;
	SuccessCase2Callback(LoginHandler handler){
		loginHandler = handler;
	}
	@Override
	public void onSuccess(Object result) {
		Message message = loginHandler.activity.handler.obtainMessage();
		message.what = 3;
		message.obj = (String) result;
		loginHandler.activity.handler.sendMessage(message);
	}

}
