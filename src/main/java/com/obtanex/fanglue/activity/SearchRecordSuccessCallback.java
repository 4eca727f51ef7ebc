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
		String catalogData = (String) data;

		message.what = 112;
		message.obj = catalogData;
		handler.activity.handler.sendMessage(message);
		
	}

}
