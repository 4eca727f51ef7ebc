/*
 * Bridge handler that opens the edit-address screen when the page asks. It passes the user id and
 * the page's address data as text, uses a slide animation, and replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** html中编辑地址 */
class ReceiptAddressEditHandler implements JsMessageHandler {

	final ReceiptAddressWebView owner;

	final ActivityReceiptAddress activity;

	ReceiptAddressEditHandler(ReceiptAddressWebView receiptAddressWebView, ActivityReceiptAddress activity) {
        this.owner = receiptAddressWebView;
        this.activity = activity;
    }

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("js调Android-doAddressEditEvent点击编辑跳转的界面");
		// toString turns whatever the page sent into text for the extra; a null data throws here
		// before any screen opens.
		String addressData = data.toString();
		Intent intent = new Intent(owner.activity, ActivityEditAddress.class);
		intent.putExtra("intent_userid", owner.activity.userId);
		intent.putExtra("intent_data", addressData);
		// Request code 124 separates edit results from the add screen's 123.
		owner.activity.startActivityForResult(intent, 124);
		owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		responseCallback.onResponse("0");

	}

}
