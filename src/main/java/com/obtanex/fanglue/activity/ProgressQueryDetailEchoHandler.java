/*
 * Default handler given to the detail page's bridge client: it logs whatever message the page
 * sends and replies with a fixed text.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * ProgressQueryDetailWebView的JS调用回调函数
 */
class ProgressQueryDetailEchoHandler implements JsMessageHandler {

	final ActivityProgressQueryDetail activity;

	ProgressQueryDetailEchoHandler(ActivityProgressQueryDetail activity) {
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("ObjC Received message from JS:" + data);
		// The reply never depends on data, so a null or unexpected message gets the same answer.
		responseCallback.onResponse("Response for message from ObjC!");
	}

}
