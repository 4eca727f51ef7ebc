/*
 * Response callback that writes the JavaScript reply to the log. A null reply throws
 * NullPointerException from toString.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class LogJsCallback implements JsResponseCallback{
	private final ActivityOrderDetails activity;

	LogJsCallback(ActivityOrderDetails activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object data) {

		CommonUtils.log("-------www---"+data.toString());

	}
}
