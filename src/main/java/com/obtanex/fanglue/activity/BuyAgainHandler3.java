/*
 * Handles the page's buy-again call by sending the user id and the given product ids to the batch
 * add-to-cart service. The outcome goes to BuyAgainSuccessCallback or BuyAgainErrorCallback2, and
 * both reach back through this handler's webClient to the order page.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.net.HttpRequester;

class BuyAgainHandler3 implements JsMessageHandler{

	BuyAgainHandler3(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		
		this.orderDetails = orderDetails;
		}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android再买一次!");
		// The user id is appended directly after ServiceUrls.batchAddShopUrl, and data.toString()
		// becomes the productIds value exactly as given, e.g. data 12,15 yields
		// ...&productIds=12,15.
		String urlString=ServiceUrls.batchAddShopUrl+
				webClient.orderDetails.userId+ "&productIds="+ data.toString();
		HttpRequester.request(webClient.orderDetails,
				urlString, new BuyAgainSuccessCallback(this),
				new BuyAgainErrorCallback2(this));
		// The reply is sent whatever the request's outcome; the result reaches the order page only
		// through the two callbacks.
		callback.onResponse("success_showLoadding");
	}

}
