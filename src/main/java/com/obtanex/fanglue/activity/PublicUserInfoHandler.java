/*
 * Answers getUserInfo by turning the activity's userInfo into a JSON string with
 * CommonUtils.buildUserJson and sending that string to JavaScript.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 向js返回用户信息
 */
class PublicUserInfoHandler implements JsMessageHandler {
	
	final WebViewClientWrapper bridge;

	final PublicActivity activity;

	PublicUserInfoHandler(WebViewClientWrapper bridge,PublicActivity activity) {
		this.bridge = bridge ;
		this .activity = activity ;
	}

	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		// 获取用户属性
		String json = CommonUtils.buildUserJson(bridge.activity.userInfo);
		jsResponseCallback.onResponse(json);
		// The log call comes after the reply and writes the full user JSON to the log as well.
		CommonUtils.log("ActivityCollarIntegral:js调Android获取个人信息getUserInfo!"
				+ json);
	}

}
