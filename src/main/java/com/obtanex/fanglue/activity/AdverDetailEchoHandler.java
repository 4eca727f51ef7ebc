/*
 * Answers any message from the page's JavaScript by logging the payload and replying with a fixed
 * string through the callback.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AdverDetailEchoHandler implements JsMessageHandler {
	private final ActivityAdverDetail activity;

	AdverDetailEchoHandler(ActivityAdverDetail activity){
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		// Concatenation turns a null payload into the text null, so this line does not throw on
		// null.
		CommonUtils.log("ObjC Received message from JS:" + data);
		callback.onResponse("Response for message from ObjC!");
	}
}
