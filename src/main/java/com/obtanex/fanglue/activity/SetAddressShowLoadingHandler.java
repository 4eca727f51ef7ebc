/*
 * Registered by SetAddressWebClient as showLoadding. It shows the activity's loading dialog if one
 * exists and is hidden, then replies to JS with a fixed success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 显示加载框
 * 
 * 
 */
class SetAddressShowLoadingHandler implements JsMessageHandler {

	final SetAddressWebClient webClient;
	final ActivitySetAddress activity;
	
	SetAddressShowLoadingHandler(SetAddressWebClient webClient, ActivitySetAddress activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		
		CommonUtils.log("js调Android显示等待框方法!");
		// Skipping show() on a dialog that is already visible keeps repeated JS calls idempotent.
		if(webClient.activity.loadingDialog!=null&&!webClient.activity.loadingDialog.isShowing()){
			webClient.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
