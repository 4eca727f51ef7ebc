/*
 * Handles a script message from the address page by ending the address screen with RESULT_OK and
 * replying "0" to the script after finish() is requested.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AddressSaveJsHandler implements JsMessageHandler {
	final AddressWebClient client;
	final ActivityAddNewAddress activity;
	
	AddressSaveJsHandler(AddressWebClient webClient, ActivityAddNewAddress mActivity) {
		this.client = webClient;
		this.activity = mActivity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityAddNewAddress保存并应用=======tt"+data);
		Intent intent = new Intent();
		// The data string is attached only when startFromActivity is set; otherwise the result
		// intent carries no extras.
		if (client.activity.startFromActivity) {
			intent.putExtra("intent_data", data.toString());
		}
		client.activity.setResult(Activity.RESULT_OK, intent);
		client.activity.finish();
		callback.onResponse("0");
	}
}
