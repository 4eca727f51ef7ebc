/*
 * Error callback for the main screen's message-status request that ignores every error, so no
 * message is posted.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class MainErrorCallback implements ErrorCallback {
	
	final MainActivityHandler handler;

	MainErrorCallback(MainActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Object error) {
	}

}
