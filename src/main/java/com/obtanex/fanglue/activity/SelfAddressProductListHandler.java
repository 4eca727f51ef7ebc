/*
 * Registered as getProductList. It replies to JS with the activity's data field unchanged and then
 * logs the call, ignoring whatever payload JS sent.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 获取商品列表
 * 
 */
class SelfAddressProductListHandler implements JsMessageHandler {

	final SelfAddressWebClient webClient;
	final ActivitySelfAddress activity;
	
	SelfAddressProductListHandler(SelfAddressWebClient webClient, ActivitySelfAddress activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		// The confirm handler sends this same data field in its reply.
		callback.onResponse(webClient.activity.data);
		CommonUtils.log("ActivitySelfAddress:js调Android---getProductList!");
	}

}
