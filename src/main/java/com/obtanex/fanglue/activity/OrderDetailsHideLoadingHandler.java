/*
 * Bridge handler for hideLoadding on the order page: it dismisses the page's loading dialog when
 * the dialog exists and is showing, then answers success_hideLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OrderDetailsHideLoadingHandler implements JsMessageHandler{

	OrderDetailsHideLoadingHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		this.orderDetails = orderDetails;
	}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android隐藏等待框方法!");
		// A call while the dialog is absent or already hidden changes nothing but still gets the
		// same reply.
		if(webClient.orderDetails.loadingDialog!=null&&webClient.orderDetails.loadingDialog.isShowing()){
			webClient.orderDetails.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
