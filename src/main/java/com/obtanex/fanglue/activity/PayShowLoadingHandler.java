/*
 * Bridge handler for showLoadding on the payment page: it shows the loading dialog when the dialog
 * exists and is hidden, then replies success_showLoadding.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class PayShowLoadingHandler implements JsMessageHandler{

	PayShowLoadingHandler(PayWebClient owner,ActivityPayDistrit payActivity){
		this.owner = owner;
		this.payActivity = payActivity;
	}
	final PayWebClient owner;
	final ActivityPayDistrit payActivity;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android显示等待框方法!");
		// Repeated calls do nothing extra, and a missing dialog is skipped without an error.
		if((owner.payActivity.loadingDialog!=null&&!owner.payActivity.loadingDialog.isShowing())){
			owner.payActivity.loadingDialog.show();
		}
		callback.onResponse("success_showLoadding");
	}

}
