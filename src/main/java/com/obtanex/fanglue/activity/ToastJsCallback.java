/*
 * Response callback used by StoreJsBridge's startup call. It shows the JavaScript reply as a long
 * toast on the store activity, prefixed with fixed text.
 */
package com.obtanex.fanglue.activity;

import android.widget.Toast;

import com.obtanex.fanglue.js.JsResponseCallback;

class ToastJsCallback implements JsResponseCallback{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	ToastJsCallback(StoreJsBridge bridge ,ActivityMyStore activity){
		this.bridge = bridge;
		this.activity = activity;
	}
	@Override
	public void onResponse(Object data) {
		// String concatenation means a null reply appears in the toast as null instead of
		// throwing.
		Toast.makeText(bridge.activity, "调Android2" + data, Toast.LENGTH_LONG)
        .show();
	}
}
