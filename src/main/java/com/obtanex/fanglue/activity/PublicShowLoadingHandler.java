/*
 * Bridge handler for showLoadding on PublicActivity pages: it shows the loading dialog if the
 * dialog exists and is not already visible, then replies success_showLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * js调用显示等待框
 */
class PublicShowLoadingHandler implements JsMessageHandler {
	
	final WebViewClientWrapper bridge;

	final PublicActivity activity;

	PublicShowLoadingHandler(WebViewClientWrapper bridge,PublicActivity activity) {
		this .bridge = bridge ;
		this .activity = activity ;
	}

	@Override 
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils. log("ActivityCategoryDetail:js调Android显示等待框方法!") ;
			// Checking isShowing first avoids calling show twice; with a null dialog nothing is
			// shown, yet JavaScript still gets the success reply.
			if (bridge.activity.loadingDialog !=null && ! bridge.activity.loadingDialog.isShowing()) {
				bridge.activity.loadingDialog.show();
				}
			jsResponseCallback.onResponse( "success_showLoadding"); 
	}
	
	}
