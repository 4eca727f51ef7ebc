/*
 * Bridge handler that opens the invoice information screen with only the user id and replies "0"
 * once the screen has been started. The page's message is logged and not used otherwise.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderInvoiceHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderInvoiceHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js跳转发票信息" + data);
		Intent productIntent = new Intent(bridge.activity, ActivityInvoiceInfor.class);
		productIntent.putExtra("intent_userid", bridge.activity.userId);
		// Request code 4 identifies the invoice screen's result. The slide animation is set right
		// after starting so that it applies to this transition.
		bridge.activity.startActivityForResult(productIntent, 4);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");
	}
}
