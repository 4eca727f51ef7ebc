/*
 * Posts the history response string to the activity's handler as message 152, where a response
 * containing 000000 is parsed into historyList.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class CommentsSuccessCallback implements SuccessCallback { 
	final ProDetailHandler detailHandler;
	CommentsSuccessCallback(ProDetailHandler handler) { 
		detailHandler = handler;
	}
	@Override
	public void onSuccess(Object obj) {
		Message msg = detailHandler.detail.handler.obtainMessage();
		msg.what = 152;
		msg.obj = (String) obj;
		detailHandler.detail.handler.sendMessage(msg);
	}
}
