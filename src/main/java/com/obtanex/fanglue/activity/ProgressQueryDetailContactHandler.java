/*
 * Bridge handler that opens the contact-service screen from the detail activity when the page
 * calls it, then replies "0" to the page.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** Progress-Query 跳转到联系客服的界面 */
class ProgressQueryDetailContactHandler implements JsMessageHandler {
	final ProgressQueryDetailWebView owner;

	final ActivityProgressQueryDetail activity;

	ProgressQueryDetailContactHandler(ProgressQueryDetailWebView progressQueryDetailWebView, ActivityProgressQueryDetail activity) {
		this.owner = progressQueryDetailWebView;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		Intent intent = new Intent(owner.activity, ActivityLianXiKeFu.class);
		owner.activity.startActivity(intent);
		// The reply does not wait for the new screen: "0" is sent as soon as startActivity
		// returns.
		responseCallback.onResponse("0");
	}
}
