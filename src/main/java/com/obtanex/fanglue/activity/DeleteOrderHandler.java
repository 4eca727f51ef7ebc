/*
 * Handles the page's delete-order call by passing the order page to ActivityCloser.closeActivities
 * and then sending a fixed acknowledgement; this handler makes no request about the order.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class DeleteOrderHandler implements JsMessageHandler{

	DeleteOrderHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		this.orderDetails = orderDetails;
		}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android删除订单!");
		// Which activities close is decided by ActivityCloser; nothing is read from data.
		ActivityCloser.closeActivities(webClient.orderDetails);
		callback.onResponse("success_showLoadding");
	}

}
