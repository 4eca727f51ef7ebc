/*
 * Bridge handler for LogisticActivity that dismisses the loading dialog when one exists and is
 * showing, then replies success_hideLoadding to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * js调用隐藏等待框
 */
class HideLoadingHandler7 implements JsMessageHandler {
	
	final LogisticWebViewClient bridge;

	final LogisticActivity activity;

	HideLoadingHandler7(LogisticWebViewClient bridge,LogisticActivity activity) {
		this .bridge = bridge ;
		this .activity = activity ;
	}

	@Override 
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils. log("ActivityCategoryDetail:js调Android隐藏等待框方法!") ;
			// With no dialog created, or one already hidden, this does nothing, so repeated hide
			// requests have no effect; the reply below is sent in every case.
			if (bridge.activity.loadingDialog !=null && bridge.activity.loadingDialog.isShowing()) {
				bridge.activity.loadingDialog.dismiss();
				}
			jsResponseCallback.onResponse( "success_hideLoadding"); 
	}
	
	}
