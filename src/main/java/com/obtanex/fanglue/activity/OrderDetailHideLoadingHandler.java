/*
 * Handles hideLoadding for OrderDetailJsBridge. It dismisses the order detail activity's loading
 * dialog only when that dialog exists and is showing, then replies success_hideLoadding in every
 * case.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class OrderDetailHideLoadingHandler implements JsMessageHandler{
	private final ActivityOrderDetail activity;
	private final OrderDetailJsBridge bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("js调Android隐藏等待框方法!");
		// The null check covers a dialog that was never created, and isShowing keeps dismiss off a
		// dialog that is already hidden.
		if (this.bridge.activity.loadingDialog != null && this.bridge.activity.loadingDialog.isShowing())
		{
			this.bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

	OrderDetailHideLoadingHandler(OrderDetailJsBridge bridge, ActivityOrderDetail activity){
		this.bridge = bridge;
		this.activity = activity;
	}
}
