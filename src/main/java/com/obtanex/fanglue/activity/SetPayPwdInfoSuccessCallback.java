/*
 * Posts the verification-code reply as message 136 on the activity's handler without casting it.
 * SetPayPwdHandler casts it to String when it handles the message.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SetPayPwdInfoSuccessCallback implements SuccessCallback {

	final SetPayPwdHandler handler;
	
	SetPayPwdInfoSuccessCallback(SetPayPwdHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 136;
		message.obj = data;
		handler.activity.handler.sendMessage(message);
	}

}
