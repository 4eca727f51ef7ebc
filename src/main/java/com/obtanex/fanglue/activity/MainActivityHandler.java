/*
 * Runs a two-step unread-message check on the handler's thread: message 111 starts an HTTP request
 * whose success callback posts message 112 with the response text, and 112 updates a static flag
 * and the dots on three screens.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;

class MainActivityHandler extends Handler {
	
	final MainActivity activity;

	MainActivityHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// 获取消息状态
		case 111:
			// MainErrorCallback does nothing, so a failed request leaves the flag and the dots
			// unchanged.
			HttpRequester.request(activity, activity.serviceUrl, new MainSuccessCallback(this), new MainErrorCallback(this));
			break;
		
		// 获取状态成功
		case 112:
			String messageJson = (String) msg.obj;
			// Only a response that contains 000000 is parsed; any other response leaves the static
			// flag and all dots as they were.
			if (messageJson.contains("000000")) {
				// The status is stored statically on MainActivity and then applied to the static
				// dot views of _HomePageActivity, MineActivity and ClassificateActivity.
				MainActivity.unreadMessageStatus=JsonParser.parseMessageStatus(messageJson);
				
				//设置点是否展示
				CommonUtils.setViewVisible( _HomePageActivity.unreadDotImage ,MainActivity.unreadMessageStatus);
				CommonUtils.setViewVisible( MineActivity.messagePointIv , MainActivity.unreadMessageStatus);
				CommonUtils.setViewVisible( ClassificateActivity.pointImage , MainActivity.unreadMessageStatus);
				}
			break;
		default:
			break;
		}
	}

}
