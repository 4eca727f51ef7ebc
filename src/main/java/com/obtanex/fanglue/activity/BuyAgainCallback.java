/*
 * When a buy-again request succeeds, hands the response string to the order activity's handler as
 * message 114, so it is processed on that handler's thread.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class BuyAgainCallback implements SuccessCallback {
    final BuyAgainHandler parent;

    BuyAgainCallback(BuyAgainHandler handler) { parent = handler; }
	@Override
	public void onSuccess(Object data) {
		Message msg2 = parent.bridge.activity.handler.obtainMessage();
		msg2.what = 114;
		msg2.obj = (String) data;
		parent.bridge.activity.handler.sendMessage(msg2);
	}
	
}
