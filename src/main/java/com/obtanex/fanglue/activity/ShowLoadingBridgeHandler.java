package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * JavaScript handler for the stage screen. It reaches ActivityMyStage through StageWebClient's
 * activity field, shows that activity's loading dialog when it exists and is hidden, then replies
 * success_showLoadding.
 */
class ShowLoadingBridgeHandler implements JsMessageHandler
{
	private final ActivityMyStage activity;
	private final StageWebClient bridge;

	@Override
	public void handle(Object data, JsResponseCallback callback)
	{
		CommonUtils.log("ActivityMyStage:js调Android显示等待框方法!");
		// A missing dialog is skipped rather than created, and a visible one is left alone; the
		// reply is sent in both cases.
		if (this.bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing())
		{
			bridge.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

	ShowLoadingBridgeHandler(StageWebClient bridge, ActivityMyStage activity)
	{
		this.bridge = bridge;
		this.activity = activity;
	}
}
