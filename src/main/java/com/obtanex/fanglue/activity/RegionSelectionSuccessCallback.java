/*
 * Success callback that hands the server response to the activity's handler as message 112, so the
 * handler processes it on that handler's thread.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class RegionSelectionSuccessCallback implements SuccessCallback {

	final RegionSelectionHandler handler;

	RegionSelectionSuccessCallback(RegionSelectionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object responseData) {
		Message message = handler.activity.handler.obtainMessage();
		message.what = 112;
		// responseData must be a String or null; any other type throws at the cast.
		message.obj = (String) responseData;
		handler.activity.handler.sendMessage(message);

	}
}
