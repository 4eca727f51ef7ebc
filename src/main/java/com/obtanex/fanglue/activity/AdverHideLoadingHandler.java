/*
 * Answers a JavaScript bridge call from the ad detail page by closing that page's loading dialog
 * when it exists and is on screen, then replies to the page with a fixed acknowledgement string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AdverHideLoadingHandler implements JsMessageHandler{

	AdverHideLoadingHandler(AdverDetailWebClient owner,ActivityAdverDetail adverDetail){
		this.owner = owner;
		this.adverDetail = adverDetail;
	}
	final AdverDetailWebClient owner;
	final ActivityAdverDetail adverDetail;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityCategoryDetail:js调Android隐藏等待框方法!");
		// The null check covers a page that never built the dialog, and the isShowing check turns
		// a repeated call into a no-op that still gets the reply.
		if(owner.activity.loadingDialog!=null&&owner.activity.loadingDialog.isShowing()){
			owner.activity.loadingDialog.dismiss();
		}
		callback.onResponse("success_hideLoadding");
	}

}
