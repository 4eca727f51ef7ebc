/*
 * Bridge handler that opens the payment and delivery screen, passing it the user id and the page's
 * message as text. It replies "0" once the screen has been started.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderPayDeliveryHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderPayDeliveryHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js跳转支付配送" + data);
		Intent intent = new Intent(bridge.activity, ActivityPayDistrit.class);
		intent.putExtra("intent_userid", bridge.activity.userId);
		intent.putExtra("intent_data", data.toString());
		// Request code 3 sets this result apart. The animation call has to follow the start call
		// to apply to the new screen.
		bridge.activity.startActivityForResult(intent, 3);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");

	}
}
