/*
 * Bridge handler that opens the add-address screen for the current user when the page asks, with a
 * slide-in animation, then replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** html中添加新地址 */
class ReceiptAddressAddNewHandler implements JsMessageHandler {
	final ReceiptAddressWebView owner;

	final ActivityReceiptAddress activity;

	ReceiptAddressAddNewHandler(ReceiptAddressWebView receiptAddressWebView, ActivityReceiptAddress activity) {
        this.owner = receiptAddressWebView;
        this.activity = activity;
    }

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("js调Android-doAddNewAddressEvent点击添加新地址跳转添加新地址");
		Intent intent = new Intent(owner.activity, ActivityAddNewAddress.class);
		intent.putExtra("intent_userid", owner.activity.userId);
		// The screen is started for a result under request code 123, which differs from the 124
		// used by the edit handler, so the two results can be told apart.
		owner.activity.startActivityForResult(intent, 123);
		// overridePendingTransition applies to the transition just started, so it must follow
		// startActivityForResult directly.
		owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		responseCallback.onResponse("0");

	}

}
