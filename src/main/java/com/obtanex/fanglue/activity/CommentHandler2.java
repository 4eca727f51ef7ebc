/*
 * Handles insertToAppraise. It logs the payload, starts ActivityComment from the bridge's activity
 * and then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class CommentHandler2 implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

	CommentHandler2(OrderDetailJsBridge bridge, ActivityOrderDetail activity){
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		CommonUtils.log("js调Android跳转产品评价!" + data);
		// The intent carries no extras, so the started screen receives nothing from the page's
		// payload.
		Intent intent2 = new Intent(bridge.activity, ActivityComment.class);	
		bridge.activity.startActivity(intent2);
		callback.onResponse("0");
	}
}
