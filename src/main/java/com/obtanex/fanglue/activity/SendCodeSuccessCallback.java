/*
 * Success callback for the step-two password change request. It reposts the raw reply to the
 * activity's handler as message 112, where the reply decides between step three and a failure
 * dialog.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SendCodeSuccessCallback implements SuccessCallback {
	final ChangePayPwdHandler handler; 
	SendCodeSuccessCallback(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 112;
		message.obj = (String) data;
		handler.activity.handler.sendMessage(message);
	}
}
