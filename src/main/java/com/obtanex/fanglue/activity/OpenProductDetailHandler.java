/*
 * Opens the product detail screen for the product id sent by the page script, passing that id and
 * the activity's userId, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OpenProductDetailHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	final CategoryDetailJsBridge bridge;
	OpenProductDetailHandler(CategoryDetailJsBridge _bridge, ActivityCategoryDetail _activity) {
		this.bridge = _bridge; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		Intent intent = new Intent(bridge.activity, ActivityProDetail.class);
		// data must be decimal integer text such as "42"; any other text throws
		// NumberFormatException before the screen opens or a reply is sent.
		int productId = Integer.parseInt(data.toString());
		intent.putExtra("productId", productId);
		intent.putExtra("intent_userid" , bridge.activity.userId);
		bridge.activity.startActivity(intent);
		jsResponseCallback.onResponse("0");
	}
}
