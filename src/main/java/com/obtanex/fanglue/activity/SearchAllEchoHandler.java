/*
 * Fallback JS handler that SearchAllWebClient passes to the bridge base class. It logs whatever JS
 * sent and answers with a fixed reply string, ignoring the content of the payload.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 默认Echo程序
 * 
 */
class SearchAllEchoHandler implements JsMessageHandler {

	final ActivitySearchAll activity;
	
	SearchAllEchoHandler(ActivitySearchAll activity) {
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ObjC Received message from JS:" + data);
		callback.onResponse("Response for message from ObjC!");
	}

}
