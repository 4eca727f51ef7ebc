/*
 * Success callback that casts the response to String and posts it to the activity's handler as
 * message 112. The result check and the screen changes then run through that handler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ForgetPwdThreeSuccessCallback implements SuccessCallback {
	final ForgetPwdThreeHandler	handler;

	ForgetPwdThreeSuccessCallback(ForgetPwdThreeHandler handler2) {
		handler = handler2;
	}

	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();	
		message.what = 112;
		message.obj = (String) data;
		handler.activity.handler.sendMessage(message);
	}

}
