/*
 * Click listener for the positive button of the set-password failure dialog in SetPayPwdHandler.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class SetPayPwdConfirmListener implements View.OnClickListener {

	final SetPayPwdHandler handler;
	
	SetPayPwdConfirmListener(SetPayPwdHandler h) {
		this.handler = h;
	}
	
	@Override
	public void onClick(View v) {
			
	}

}
