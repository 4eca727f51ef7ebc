/*
 * Error callback for the hot-search request that SearchRecordHandler starts on message 111.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class SearchRecordErrorCallback implements ErrorCallback {

	final SearchRecordHandler handler;
	
	SearchRecordErrorCallback(SearchRecordHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onError(Object data) {
		
	}

}
