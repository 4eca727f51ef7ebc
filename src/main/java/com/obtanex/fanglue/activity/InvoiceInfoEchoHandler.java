/*
 * Echo handler for the invoice-info bridge. It logs each page message and replies with the same
 * fixed acknowledgement string, whatever the message content.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class InvoiceInfoEchoHandler implements JsMessageHandler {
	final ActivityInvoiceInfor infor;

	InvoiceInfoEchoHandler(ActivityInvoiceInfor infor) {
		this.infor = infor;
	}
	
	@Override
	public void handle(Object message, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + message);
		callback.onResponse("Response for message from ObjC!");
	}
}
