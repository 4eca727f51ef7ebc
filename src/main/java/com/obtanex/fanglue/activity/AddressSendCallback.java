/*
 * Receives the page's reply after the address screen sends it data, and only logs that the send
 * succeeded.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class AddressSendCallback implements JsResponseCallback {
    final ActivityAddNewAddress activity;

    AddressSendCallback(ActivityAddNewAddress activityAddNewAddress) { activity = activityAddNewAddress; }
	@Override
	public void onResponse(Object data) {
		CommonUtils.log("ActivityAddNewAddress" + "传送数据给html成功!");
	}

}
