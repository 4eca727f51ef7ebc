/*
 * Handler given to the category detail page's bridge client at construction. It logs whatever the
 * page script sends and replies with a fixed acknowledgement string, leaving the activity
 * untouched.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class CategoryDetailEchoHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	CategoryDetailEchoHandler(ActivityCategoryDetail _activity) {
		activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ObjC Received message from JS:" + data);
		// The reply text is constant and the incoming data is never inspected.
		jsResponseCallback.onResponse("Response for message from ObjC!");
	}
}
