/*
 * Handles insertTogoodsDetails from StoreJsBridge. It opens ActivityProDetail with the page's
 * product id and the activity's userId, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class GoodsDetailHandler implements JsMessageHandler{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	GoodsDetailHandler(StoreJsBridge bridge, ActivityMyStore activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		Intent intent  = new Intent(bridge.activity, ActivityProDetail.class);
		// The payload's text must parse as an int: "7" gives 7. Anything else throws before the
		// screen starts.
		intent.putExtra("productId", Integer.parseInt(data.toString()));
		intent.putExtra("intent_userid", bridge.activity.userId);
		// Started for a result with request code 1, which Android passes back to ActivityMyStore's
		// onActivityResult.
		bridge.activity.startActivityForResult(intent, 1);
		callback.onResponse("0");
	}
}
