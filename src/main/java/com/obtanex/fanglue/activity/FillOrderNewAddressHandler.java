/*
 * Bridge handler that opens the new-address screen for the current user with intent_start_activity
 * set to true. It replies "0" to the order page after starting the screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderNewAddressHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderNewAddressHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("------ActivityFillOrder:js跳转到新建收货地址界面------" + data);
		Intent intent = new Intent(bridge.activity, ActivityAddNewAddress.class);
		intent.putExtra("intent_userid", bridge.activity.userId);
		intent.putExtra("intent_start_activity", true);
		// Request code 2 marks the new-address result, separate from code 1, which the address
		// list uses.
		bridge.activity.startActivityForResult(intent, 2);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");
	}
}
