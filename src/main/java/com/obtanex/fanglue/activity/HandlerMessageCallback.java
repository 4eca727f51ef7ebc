/*
 * Success callback that posts the response string to whatever handler it was given, using the
 * message code chosen at construction, so one class can serve requests with different codes.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class HandlerMessageCallback implements SuccessCallback {
	
	final int what;
	final ActivityProDetail detail;
	final Handler handler;

	HandlerMessageCallback(ActivityProDetail activityProDetail, Handler handler, int what) {
		detail = activityProDetail;
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onSuccess(Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = (String) obj;
		handler.sendMessage(msg);
	}
}
