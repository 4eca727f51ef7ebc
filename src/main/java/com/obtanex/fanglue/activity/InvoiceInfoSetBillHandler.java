/*
 * JS handler that closes the invoice-info screen. It returns the page's message text to the caller
 * as "intent_data" with RESULT_OK, finishes the activity, and replies "0" to the page.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class InvoiceInfoSetBillHandler implements JsMessageHandler {
	final InvoiceInfoBridgeWebView bridge;
	final ActivityInvoiceInfor infor;
	
	InvoiceInfoSetBillHandler(InvoiceInfoBridgeWebView bridge, ActivityInvoiceInfor infor) {
		this.bridge = bridge;
		this.infor = infor;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		// message must not be null, and its string form is passed back unchanged.
		String msg = message.toString();
		CommonUtils.log("ActivityPayDistrit:js调Android发票信息界面确认!" + msg);
		Intent intent = new Intent();
		intent.putExtra("intent_data", msg);
		// The result has to be set before finish, otherwise the caller's onActivityResult would
		// not receive this data.
		bridge.infor.setResult(Activity.RESULT_OK, intent);
		bridge.infor.finish();
		callback.onResponse("0");
	}

}
