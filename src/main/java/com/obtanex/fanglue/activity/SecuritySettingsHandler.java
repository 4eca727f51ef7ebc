/*
 * Fetches and shows the account's safe level. Message 111 requests activity.url, the success
 * callback returns the reply as 112, and 112 maps the parsed level to a label.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;

class SecuritySettingsHandler extends Handler {

	final ActivitySecuritySettings activity;
	
	SecuritySettingsHandler(ActivitySecuritySettings activity) {
		this.activity = activity;
	}
	
	// 请求完数据后处理请求的结果
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 请求数据
		case 111:
			HttpRequester.request(activity, activity.url, new SecuritySettingsSuccessCallback(this), new SecuritySettingsErrorCallback(this));
			break;
		case 112:
			String safelevellInfo = (String) msg.obj;
			activity.safeLevel = JsonParser.parseSafeLevel(safelevellInfo);
			// Only levels 5, 4 and 3 get a label. Any other value, such as 0 or 6, clears the
			// text.
			if (activity.safeLevel == 5) {
				activity.safeLevelText.setText("高");
			} else if (activity.safeLevel == 4) {
				activity.safeLevelText.setText("较高");
			} else if (activity.safeLevel == 3) {
				activity.safeLevelText.setText("中");
			} else {
				activity.safeLevelText.setText("");
			}

			activity.loadingDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
