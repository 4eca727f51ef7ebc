/*
 * Listener for the confirm button of the "DE0003" failure dialog; onClick is empty, so a click
 * triggers no extra action.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PayPwdErrorDialogClickListener implements View.OnClickListener {
	final ChangePayPwdHandler handler;
	PayPwdErrorDialogClickListener(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onClick(View v) {
	}
}
