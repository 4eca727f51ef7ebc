/*
 * Success callback for CheckAllOrderHandler requests that forwards the response string to the
 * order activity's handler as message 112.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SendStatusCallback implements SuccessCallback {
    final CheckAllOrderHandler parent;

    SendStatusCallback(CheckAllOrderHandler r) { parent = r; }
	@Override
	public void onSuccess(Object t) {
		Message msg = parent.activity.handler.obtainMessage();
		msg.what = 112;
		msg.obj = (String) t;
		parent.activity.handler.sendMessage(msg);
	}
	
}
