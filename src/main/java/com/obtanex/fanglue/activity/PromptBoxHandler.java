/*
 * Handles showPromptBox from StoreJsBridge. It shows the payload's text as a toast on the store
 * activity, then replies "0".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class PromptBoxHandler implements JsMessageHandler{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	PromptBoxHandler(StoreJsBridge bridge, ActivityMyStore activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("调Android3" + data);
		// A null payload throws NullPointerException here, so no toast appears and no reply is
		// sent.
		this.bridge.activity.showToast(data.toString());
		callback.onResponse("0");
	}
}
