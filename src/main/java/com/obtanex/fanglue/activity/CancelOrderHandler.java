/*
 * Handles insertToCancelOrder from the order detail page. It ignores the payload, replies "0",
 * then finishes the activity that hosts the WebView.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class CancelOrderHandler implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

	CancelOrderHandler(OrderDetailJsBridge bridge, ActivityOrderDetail activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		// The reply is issued before finish(), while the hosting activity is still running.
		callback.onResponse("0");
		bridge.activity.finish();
	}
}
