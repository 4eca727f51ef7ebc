/*
 * Handles goodToDetail from TiwJsBridge. It opens ActivityProDetail for the product id sent by the
 * page, passes the activity's userId along, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class GoodToDetailHandler2 implements JsMessageHandler{
	private final ActivityMyTiw activity;
	private final TiwJsBridge bridge;

    GoodToDetailHandler2(TiwJsBridge bridge, ActivityMyTiw activity){
    	this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		Intent intent  = new Intent(bridge.activity, ActivityProDetail.class);
		// The payload's text must be a decimal integer: "42" gives productId 42. Other text throws
		// NumberFormatException and no reply is sent.
		intent.putExtra("productId", Integer.parseInt(data.toString()));
        intent.putExtra("intent_userid", bridge.activity.userId);
		bridge.activity.startActivity(intent);
	    callback.onResponse("0");
		
	}
}
