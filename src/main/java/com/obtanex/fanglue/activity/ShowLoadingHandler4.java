package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * Handles showLoadding for StoreJsBridge. It shows the store activity's loading dialog only when
 * that dialog exists and is not already showing, then replies success_showLoadding in every case.
 */
class ShowLoadingHandler4 implements JsMessageHandler{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("js调Android显示等待框方法!");
		// Checking isShowing first means a repeated show request does not call show again on a
		// visible dialog.
		if (this.bridge.activity.loadingDialog != null && !this.bridge.activity.loadingDialog.isShowing())
		{
			bridge.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

	ShowLoadingHandler4(StoreJsBridge bridge, ActivityMyStore activity){
		this.bridge = bridge;
		this.activity = activity;
	}
}
