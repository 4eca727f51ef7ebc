package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;

class CancelMarkCallback implements JsResponseCallback {
    final CancelReceiptClickListener parent;

    CancelMarkCallback(CancelReceiptClickListener r) { parent = r; }
	@Override
	public void onResponse(Object data) {
	}
	
}
