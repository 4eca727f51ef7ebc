/*
 * Opens the product detail screen for the id the page sends, adds the activity's userId, and
 * replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 跳转到产品详情
 *
 */
class ConfirmReceiptProductDetailHandler implements JsMessageHandler {

	final ReceiptWebClient bridge;
	final ActivityConfirmReceipt activity;

	ConfirmReceiptProductDetailHandler(ReceiptWebClient bridge,
			ActivityConfirmReceipt activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityConfirmReceipt:js调Android跳转多产品评价!" + data);
		Intent intent = new Intent(this.bridge.activity,
				ActivityProDetail.class);
		// The payload must be a String holding a decimal integer; for example, "1024" becomes the
		// int extra 1024. A non-String payload throws ClassCastException, and text such as "12a"
		// throws NumberFormatException before the screen starts.
		intent.putExtra("productId", Integer.parseInt((String) data));
		intent.putExtra("intent_userid", this.bridge.activity.userId);
		this.bridge.activity.startActivity(intent);
		callback.onResponse("0");
	}
}
