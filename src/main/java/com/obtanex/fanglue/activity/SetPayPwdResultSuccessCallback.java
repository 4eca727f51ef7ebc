/*
 * Posts the set-password reply as message 112 on the activity's handler for SetPayPwdHandler. The
 * cast here fails early if the reply is not a String.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SetPayPwdResultSuccessCallback implements SuccessCallback {

	final SetPayPwdHandler handler;
	
	SetPayPwdResultSuccessCallback(SetPayPwdHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		String payPassWordInfo = (String) data;
		message.what = 112;
		message.obj = payPassWordInfo;
		handler.activity.handler.sendMessage(message);
		
	}

}
