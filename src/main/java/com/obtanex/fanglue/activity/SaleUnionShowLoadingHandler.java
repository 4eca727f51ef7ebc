/*
 * JS bridge handler that shows the sale-union activity's loading dialog, reached through the web
 * client's activity field, then replies to JS with a fixed acknowledgement string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 显示加载框
 * 
 */
class SaleUnionShowLoadingHandler implements JsMessageHandler {

	final SaleUnionWebViewClient webClient;
final ActivitySaleUnion activity;
	
	SaleUnionShowLoadingHandler(SaleUnionWebViewClient webClient, ActivitySaleUnion activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		
		CommonUtils.log("ActivityHelpCenter:js调Android显示等待框方法!");
		// Showing only a dialog that exists and is hidden keeps repeated JS calls from calling
		// show() again.
		if(webClient.activity.loadingDialog!=null&&!webClient.activity.loadingDialog.isShowing()){
			webClient.activity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
