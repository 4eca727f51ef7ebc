/*
 * Handles showLoadding for NewAddressJsBridge. It shows the new address activity's loading dialog
 * only when that dialog exists and is not yet showing, then replies success_showLoadding either
 * way.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class NewAddressShowLoadingHandler implements JsMessageHandler{
	private final ActivityNewAddress activity;
	private final NewAddressJsBridge bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("js调Android显示等待框方法!");
		// Checking isShowing first means a repeated show request does not call show again on a
		// visible dialog.
		if (this.bridge.activity.loadingDialog != null && !this.bridge.activity.loadingDialog.isShowing())
		{
			this.bridge.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

	NewAddressShowLoadingHandler(NewAddressJsBridge bridge, ActivityNewAddress activity){
		this.bridge = bridge;
		this.activity = activity;
	}
}
