/*
 * Listener for the confirm button of the verify-code failure dialog; onClick is empty, so a click
 * triggers no extra action.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ChangePayPwdNoopClickListener implements View.OnClickListener {
	final ChangePayPwdHandler handler;
	ChangePayPwdNoopClickListener(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onClick(View v) {
		
	}
}
