/*
 * Bridge handler that opens the coupon screen for the order page. It passes the user id and the
 * page's message as text, and replies "0" to the page once the screen has been started.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderCouponHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderCouponHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js跳转优惠券" + data);
		Intent couponsIntent = new Intent(bridge.activity, ActivityCoupons.class);
		couponsIntent.putExtra("intent_userid", bridge.activity.userId);
		// The message is sent as text in whatever shape the page posted it. A null message would
		// throw at toString().
		couponsIntent.putExtra("intent_data", data.toString());
		// Request code 5 tells this result apart from the other screens the order page opens.
		bridge.activity.startActivityForResult(couponsIntent, 5);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");

	}
}
