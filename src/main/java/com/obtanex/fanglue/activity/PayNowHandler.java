/*
 * Handles onlineSubPay: it opens ActivityTradeSuccess with the user id and the order page's own
 * orderId, then finishes the order page and replies to the JS.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class PayNowHandler implements JsMessageHandler{

	PayNowHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		
		this.orderDetails = orderDetails;
		}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android立即支付!");
		Intent intent = new Intent(webClient.orderDetails,ActivityTradeSuccess.class);
		intent.putExtra("intent_userid", webClient.orderDetails.userId);
		// The order id comes from the activity, not from data, so any payload the page sends is
		// ignored.
		intent.putExtra("orderId", webClient.orderDetails.orderId);
		webClient.orderDetails.startActivity(intent);
		// Finishing right after startActivity lets the success screen replace the order page.
		webClient.orderDetails.finish();
		callback.onResponse("success_showLoadding");
	}

}
