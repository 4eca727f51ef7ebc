/*
 * Answers a JavaScript bridge request by closing the address screen's loading dialog if one is
 * showing, then replies to the page with a fixed acknowledgement string. It reaches the dialog
 * through the web client's activity reference.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AddAddressHideLoadingHandler implements JsMessageHandler {
	final AddressWebClient				addressWebClient;
	final ActivityAddNewAddress	activity;

	AddAddressHideLoadingHandler(AddressWebClient addressWebClient, ActivityAddNewAddress activity2) {
		this.addressWebClient = addressWebClient;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("js调Android隐藏等待框方法!");
		// The null check covers a dialog that was never created, and the isShowing check makes a
		// second hide request do nothing.
		if (addressWebClient.activity.loadingDialog != null && addressWebClient.activity.loadingDialog.isShowing()) {
			addressWebClient.activity.loadingDialog.dismiss();
		}
		// The reply is sent even when no dialog was open.
		callback.onResponse("success_hideLoadding");
	}
}
