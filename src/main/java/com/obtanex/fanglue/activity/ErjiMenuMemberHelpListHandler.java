/*
 * JS handler registered as "erjiMemberHelpList" that takes no native action and replies to every
 * call with an empty string, whatever the message.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ErjiMenuMemberHelpListHandler implements JsMessageHandler {
	final ErjiMenuBridgeWebView bridge;
	final ActivityHtmlErjiMenu menu;
	
	ErjiMenuMemberHelpListHandler(ErjiMenuBridgeWebView bridge, ActivityHtmlErjiMenu menu) {
		this.bridge = bridge;
		this.menu = menu;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		callback.onResponse("");
	}

}
