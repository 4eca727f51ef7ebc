/*
 * Handles hideLoadding for TiwJsBridge. It dismisses the Tiw activity's loading dialog only when
 * that dialog exists and is showing, then replies success_hideLoadding in every case.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class TiwHideLoadingHandler implements JsMessageHandler{
	private final ActivityMyTiw activity;
	private final TiwJsBridge bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("ActivityMyTiw:js调Android隐藏等待框方法!");
		// The null check covers a dialog that was never created, and isShowing keeps dismiss off a
		// hidden dialog.
		if (this.bridge.activity.loadingDialog != null && bridge.activity.loadingDialog.isShowing())
		{
			bridge.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

	TiwHideLoadingHandler(TiwJsBridge bridge, ActivityMyTiw activity){
		this.bridge = bridge;
		this.activity = activity;
	}
}
