/*
 * Fetches userUrl and posts the body to MineActivity's handler as message 555, or posts message
 * 223 when the fetch returned no bytes.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.HttpRequester;

class UserInfoLoadRunnable implements Runnable {

	final MineActivity activity;

	UserInfoLoadRunnable(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		byte[] data=HttpRequester.fetchBytes(activity.userUrl);
		if (data != null) {
			// Decoded with the platform default charset; MineActivityHandler's 555 case then
			// parses this text for the badge counts.
			String response=new String(data);
			CommonUtils.log("-----www---"+response);
			Message message = Message.obtain();
			message.what = 555;
			message.obj = response;
			activity.handler.sendMessage(message);
		} else {
			// In MineActivityHandler, 223 only dismisses the loading dialog.
			Message message = Message.obtain();
			message.what = 223;
			activity.handler.sendMessage(message);
		}
	}
}
