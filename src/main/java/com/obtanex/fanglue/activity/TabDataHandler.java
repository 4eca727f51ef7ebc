/*
 * Handles the page's getTabData request. It stores the payload's string form as the activity's
 * order status, maps "0" to an empty string and then answers "0".
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class TabDataHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    TabDataHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("js调Android跳转订单详情!" + data);
		bridge.activity.orderStatus = data.toString();
		// For example, a payload of 0 gives "", while "2" stays "2".
		if(bridge.activity.orderStatus.equals("0")) bridge.activity.orderStatus = "";
		callback.onResponse("0");
	}
}
