/*
 * Echo handler for the help page bridge. It logs each message from the page and always returns the
 * same fixed acknowledgement string, whatever the message content.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HelpUseEchoHandler implements JsMessageHandler {
	final ActivityHelpUse helpUse;

	HelpUseEchoHandler(ActivityHelpUse helpUse) {
		this.helpUse = helpUse;
	}
	
	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + message);
		callback.onResponse("Response for message from ObjC!");
	}
}
