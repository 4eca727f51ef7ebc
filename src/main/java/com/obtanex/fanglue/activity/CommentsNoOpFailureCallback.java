/*
 * Error callback for the history request of message 151 that ignores failures, so the screen stays
 * as it was.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class CommentsNoOpFailureCallback implements ErrorCallback {
	final ProDetailHandler detailHandler;
	CommentsNoOpFailureCallback(ProDetailHandler handler) {
		detailHandler = handler;
	}
	@Override
	public void onError(Object obj) { 
	}
}
