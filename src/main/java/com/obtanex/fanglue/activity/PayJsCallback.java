/*
 * JS response callback for the payment page that only logs the reply's text.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class PayJsCallback implements JsResponseCallback{

	PayJsCallback(ActivityPayDistrit payActivity){
		this.payActivity = payActivity;
	}
	final ActivityPayDistrit payActivity;
	@Override
	public void onResponse(Object data) {
		// toString() is called on data, so a null reply throws here.
		CommonUtils.log("-------www---"+data.toString());
	}

}
