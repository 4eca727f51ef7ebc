/*
 * Handles the insertToShopCart message that OrderDetailJsBridge registers. It logs the payload,
 * shows a toast on the bridge's activity and replies "0". The payload is used only in the log.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class BuyAgainHandler2 implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

	BuyAgainHandler2(OrderDetailJsBridge bridge, ActivityOrderDetail activity){
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		CommonUtils.log("js调Android跳转再买一次!" + data);
		this.bridge.activity.showToast("再买一次:跳到购物车!");
		callback.onResponse("0");
	}
}
