/*
 * Default handler passed to the base class by WebViewClientWrapper: it logs whatever data arrives
 * and replies with a fixed string, and the activity it holds is not used.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 默认的js消息处理，记录消息并回复
 */
class PublicJsMessageHandler implements JsMessageHandler {

	final PublicActivity activity;

	PublicJsMessageHandler(PublicActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils. log ("ObjC Received message from JS:" + data);
				jsResponseCallback.onResponse( "Response for message from ObjC!");
	}
	
}
