/*
 * Passes the buy-again response text to the order page's Handler as a message with what code 112,
 * so the page processes it on that Handler's thread.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class BuyAgainSuccessCallback implements SuccessCallback{

	BuyAgainSuccessCallback(BuyAgainHandler3 parent){
		this.parent = parent;
		}
	final BuyAgainHandler3 parent;
	@Override
	public void onSuccess(Object data) {
		Message msg= parent.webClient.orderDetails.handler.obtainMessage();
		msg.what=112;
		// The cast requires the success data to be a String; any other type throws
		// ClassCastException here.
		msg.obj=(String)data;
		parent.webClient.orderDetails.handler.sendMessage(msg);
	}

}
