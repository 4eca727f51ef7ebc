/*
 * Echo handler for the ActivityIntegralMore bridge. It logs each page message and answers with one
 * fixed acknowledgement string, whatever the message content.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralMoreEchoHandler implements JsMessageHandler {
	final ActivityIntegralMore more;

	IntegralMoreEchoHandler(ActivityIntegralMore more) {
		this.more = more;
	}
	
	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + message);
		callback.onResponse("Response for message from ObjC!");
	}
}
