/*
 * Bridge handler that opens the detail screen for the query the page picked. It passes the query
 * id as the intent_data extra and then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** Progress-Query webView跳转到下一个详情页 */
class ProgressQueryOpenDetailHandler implements JsMessageHandler {
	final ProgressQueryWebView owner;

	final ActivityProgressQuery activity;

	ProgressQueryOpenDetailHandler(ProgressQueryWebView progressQueryWebView, ActivityProgressQuery activity) {
		this.owner = progressQueryWebView;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		Intent intent = new Intent(owner.activity, ActivityProgressQueryDetail.class);
		// The cast needs data to be a String or null: any other type throws here before a screen
		// opens, and null is stored as a null extra.
		String queryId = (String) data;
		intent.putExtra("intent_data", queryId);
		owner.activity.startActivity(intent);
		responseCallback.onResponse("0");
	}
}
