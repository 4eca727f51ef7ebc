/*
 * Handles the home page script's refresh call by posting message 208 to the activity's handler; no
 * reply is sent back to the script.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HomePageRefreshHandler implements JsMessageHandler {
	final HomeWebViewClient owner; final _HomePageActivity activity;
	HomePageRefreshHandler(HomeWebViewClient owner, _HomePageActivity _activity) {
		this.owner = owner; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		 owner.activity.handler.sendEmptyMessage(208);
	}
}
