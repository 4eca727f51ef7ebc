/*
 * Default handler given to the payment page's bridge client: it logs the incoming message and
 * answers with a fixed string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class PayJsMessageHandler implements JsMessageHandler{

	PayJsMessageHandler(ActivityPayDistrit payActivity){
		this.payActivity = payActivity;
	}
	final ActivityPayDistrit payActivity;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		// data is not inspected, only concatenated into the log line.
		CommonUtils.log("ObjC Received message from JS:"
				+ data);
		callback.onResponse("Response for message from ObjC!");
	}

}
