/*
 * Handles hideLoadding for StoreJsBridge. It dismisses the store activity's loading dialog when
 * that dialog exists and is showing, then replies success_hideLoadding in every case.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HideLoadingHandler4 implements JsMessageHandler{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("js调Android隐藏等待框方法!");
		// The null check covers a dialog that was never created, and the isShowing check avoids
		// dismissing a dialog that is already hidden.
		if (this.bridge.activity.loadingDialog != null && this.bridge.activity.loadingDialog.isShowing())
		{
			this.bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

	HideLoadingHandler4(StoreJsBridge bridge, ActivityMyStore activity){
		this.bridge = bridge;
		this.activity = activity;
	}
}
