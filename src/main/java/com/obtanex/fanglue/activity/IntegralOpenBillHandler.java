/*
 * JS handler that starts ActivityIntegralMore from the integral activity and passes that
 * activity's userId under "intent_userid". It replies "0" right away, without waiting for the new
 * screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class IntegralOpenBillHandler implements JsMessageHandler {
	final IntegralBridgeWebView bridge;
	final ActivityIntegral integral;
	
	IntegralOpenBillHandler(IntegralBridgeWebView bridge, ActivityIntegral integral) {
		this.bridge = bridge;
		this.integral = integral;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("js调Android跳转分期账单!");
		// The integral activity is used as the Context, so the new screen starts from that
		// activity's task.
		Intent intent = new Intent(bridge.integral, ActivityIntegralMore.class);
		intent.putExtra("intent_userid", bridge.integral.userId);
		bridge.integral.startActivity(intent);
		callback.onResponse("0");
	}

}
