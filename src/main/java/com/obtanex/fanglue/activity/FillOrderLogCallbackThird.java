/*
 * Response callback that only logs the reply it receives. A null reply would throw, because
 * toString() is called on it.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderLogCallbackThird implements JsResponseCallback {
	final ActivityFillOrder	activity;

	FillOrderLogCallbackThird(ActivityFillOrder activity2) {
		activity = activity2;
	}

	@Override
	public void onResponse(Object data) {
		CommonUtils.log("-------www---" + data.toString());

	}
}
