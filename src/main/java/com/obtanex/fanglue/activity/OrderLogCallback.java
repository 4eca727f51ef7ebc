/*
 * Response callback for the order activity that only logs the page's reply, in its string form,
 * behind a fixed prefix.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class OrderLogCallback implements JsResponseCallback {
    final ActivityCheckAllOrder activity;

    OrderLogCallback(ActivityCheckAllOrder r) { activity = r; }
	@Override
	public void onResponse(Object data) {
		CommonUtils.log("-------www---" + data.toString());
	}
	
}
