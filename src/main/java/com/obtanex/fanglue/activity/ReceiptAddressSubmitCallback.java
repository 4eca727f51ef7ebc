/*
 * Response callback for a submit to the address page; it only logs that the send succeeded and
 * ignores responseData.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class ReceiptAddressSubmitCallback implements JsResponseCallback {

	final ActivityReceiptAddress activity;

	ReceiptAddressSubmitCallback(ActivityReceiptAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object responseData) {
		CommonUtils.log("ActivityAddNewAddress传送数据给html成功!");
	}
}
