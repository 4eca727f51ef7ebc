/*
 * Response callback for the search-all screen that reports what a JS handler returned. It shows
 * the same prefixed text both as a long toast and in the log.
 */
package com.obtanex.fanglue.activity;

import android.widget.Toast;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class ToastResponseCallback implements JsResponseCallback {

	final ActivitySearchAll activity;
	
	ToastResponseCallback(ActivitySearchAll activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object data) {
		Toast.makeText(activity, "testJavascriptHandler responded: " + data, Toast.LENGTH_LONG).show();
		CommonUtils.log("testJavascriptHandler responded: " + data);
	}

}
