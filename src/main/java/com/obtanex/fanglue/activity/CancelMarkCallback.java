/*
 * Receives the page's reply to the canlceMark call made when receipt confirmation is cancelled,
 * and ignores it.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;

class CancelMarkCallback implements JsResponseCallback {
    final CancelReceiptClickListener parent;

    CancelMarkCallback(CancelReceiptClickListener listener) { parent = listener; }
	@Override
	public void onResponse(Object data) {
	}
	
}
