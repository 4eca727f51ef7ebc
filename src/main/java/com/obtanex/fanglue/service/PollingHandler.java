/*
 * Handles polling outcomes on the handler's thread. Code 112 carries a response string: it is
 * parsed into PollingModel entries, and the first entry becomes a notification through the owning
 * PollingService. Code 111 carries a URL that is only logged.
 */
package com.obtanex.fanglue.service;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.model.PollingModel;

import java.util.List;

class PollingHandler extends Handler {

	final PollingService service;

	PollingHandler(PollingService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 112: {
			String pollingResult = (String) msg.obj;
			// Responses containing the text 9999 are dropped without parsing, and a null or empty
			// parse result shows nothing.
			if (!pollingResult.contains("9999")) {
				List<PollingModel> plist = JsonParser
						.parsePollingResult(pollingResult);
				if (plist != null && plist.size() > 0) {
					service.showNotification(plist.get(0));
				}
			}
			break;
		}
		case 111:
			String failedUrl = (String) msg.obj;
			CommonUtils.log("轮询失败消息:" + failedUrl);
			break;
		default:
			break;
		}
	}
}
