/*
 * Listener for the confirm button of the general failure dialog; onClick is empty, so a click
 * triggers no extra action.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PayPwdFailDialogClickListener implements View.OnClickListener {
	final ChangePayPwdHandler handler;
	PayPwdFailDialogClickListener(ChangePayPwdHandler _handler) {
		handler = _handler;
	}
	@Override
	public void onClick(View v) {
	}
}
