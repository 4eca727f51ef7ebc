/*
 * Handler given to the menu bridge's superclass. It logs each message that arrives from the page
 * and replies with the same fixed acknowledgement string whatever the content.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ErjiMenuEchoHandler implements JsMessageHandler {
	final ActivityHtmlErjiMenu menu;

	ErjiMenuEchoHandler(ActivityHtmlErjiMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + message);
		callback.onResponse("Response for message from ObjC!");
	}
}
