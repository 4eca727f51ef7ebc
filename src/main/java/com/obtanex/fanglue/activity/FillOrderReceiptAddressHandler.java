/*
 * Bridge handler that opens the saved address list for the current user and replies "0" to the
 * order page once the list has been started.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderReceiptAddressHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderReceiptAddressHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("------ActivityFillOrder:js跳转收货地址-------" + data);
		Intent intent = new Intent(bridge.activity, ActivityReceiptAddress.class);
		intent.putExtra("intent_userid", bridge.activity.userId);
		// Request code 1 identifies the address list's result; the new-address screen uses 2.
		bridge.activity.startActivityForResult(intent, 1);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");

	}
}
