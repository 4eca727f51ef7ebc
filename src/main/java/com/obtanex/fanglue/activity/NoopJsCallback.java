/*
 * Response callback that ignores the JavaScript reply; onResponse does nothing with data.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;

class NoopJsCallback implements JsResponseCallback{
	private final ActivityMyStore activity;

	NoopJsCallback(ActivityMyStore activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object data) {

	}
}
