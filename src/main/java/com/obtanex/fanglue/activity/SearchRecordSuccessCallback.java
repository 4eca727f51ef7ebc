/*
 * Wraps the hot-search reply in a 112 message on the activity's handler, where SearchRecordHandler
 * parses it. The data must be a String or the cast fails.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SearchRecordSuccessCallback implements SuccessCallback {

	 final SearchRecordHandler handler;
	
	SearchRecordSuccessCallback(SearchRecordHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onSuccess(Object data) {
		Message message = handler.activity.handler.obtainMessage();
		String hotLabelInfo = (String) data;

		message.what = 112;
		message.obj = hotLabelInfo;
		handler.activity.handler.sendMessage(message);
		
	}

}
