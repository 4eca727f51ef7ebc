/*
 * Handles a JS bridge message by storing the message text as the activity's callbackName and
 * starting ActivityRegionSelection for a result with request code 1. It replies "0" to the page as
 * soon as the screen is launched, not when a region is chosen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AddressRegionHandler implements JsMessageHandler {
	final AddressWebClient holder;
	final ActivityAddNewAddress activity;
	
	AddressRegionHandler(AddressWebClient holder, ActivityAddNewAddress address) {
		this.holder = holder;
		this.activity = address;
	}

	@Override
	public void handle(Object message, JsResponseCallback callback) {
		// message must not be null, since its toString result is stored.
		holder.activity.callbackName= message.toString();
		CommonUtils.log("ActivityAddNewAddress跳转收货地址=======tt"+message);
		Intent intent = new Intent(holder.activity, ActivityRegionSelection.class);
		intent.putExtra("intent_edit_acy", 5);
		intent.putExtra("intent_data", "");
		holder.activity.startActivityForResult(intent, 1);
		callback.onResponse("0");
	}

}
