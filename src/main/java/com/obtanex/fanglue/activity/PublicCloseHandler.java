/*
 * Bridge handler for closeActivity on PublicActivity pages: it posts empty message 120, the code
 * PublicActivityHandler handles by finishing the activity; no reply is sent to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 关闭当前页面
 */
class PublicCloseHandler implements JsMessageHandler {
	
	final WebViewClientWrapper bridge;

	final PublicActivity activity;

	PublicCloseHandler(WebViewClientWrapper bridge,PublicActivity activity) {
		this.bridge = bridge ;
		this .activity = activity ;
	}

	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {

		CommonUtils.log("关闭当前Activity!");
		bridge.activity.handler.sendEmptyMessage(120);
	}

}
