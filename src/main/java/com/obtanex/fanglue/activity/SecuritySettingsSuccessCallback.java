/*
 * Turns the safe-level reply into a 112 message on the activity's handler so that
 * SecuritySettingsHandler updates the label. The data must be a String or the cast fails.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SecuritySettingsSuccessCallback implements SuccessCallback {

	final SecuritySettingsHandler handler;
	
	SecuritySettingsSuccessCallback(SecuritySettingsHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		String safeLevelInfo = (String) data;
		message.what = 112;
		message.obj = safeLevelInfo;
		handler.activity.handler.sendMessage(message);
		
	}

}
