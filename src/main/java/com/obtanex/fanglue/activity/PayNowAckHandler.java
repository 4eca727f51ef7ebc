/*
 * Registered for the reload message on the order page. It only logs and replies
 * success_showLoadding, reading no data and changing no state.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class PayNowAckHandler implements JsMessageHandler{

	PayNowAckHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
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
		callback.onResponse("success_showLoadding");
	}

}
