/*
 * Click listener for the positive button of the verification-code error dialog in
 * SetPayPwdHandler.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class SetPayPwdCancelListener implements View.OnClickListener {

	final SetPayPwdHandler handler;
	
	SetPayPwdCancelListener(SetPayPwdHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onClick(View v) {
	}

}
