/*
 * Success callback that forwards the verify-code check reply to the activity's handler as message
 * 121; the handler then decides whether to move to step two.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ChangePayPwdResultCallback implements SuccessCallback {
	final ActivityChangePayPwd activity;
	ChangePayPwdResultCallback(ActivityChangePayPwd _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSuccess(Object data) {
		Message message = activity.handler.obtainMessage();
		message.what = 121;
		// The cast makes a non-string reply fail here with a ClassCastException instead of later
		// in the handler.
		message.obj = (String) data;
		activity.handler.sendMessage(message);
	}
}
