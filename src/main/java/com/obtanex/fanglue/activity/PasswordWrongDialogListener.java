/*
 * Button listener for the alert shown when a password is outside 6 to 20 characters; onClick has
 * no body.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PasswordWrongDialogListener implements View.OnClickListener{

	PasswordWrongDialogListener(PasswordConfirmListener2 parent){
		this.parent = parent;
	}
	final PasswordConfirmListener2 parent;
	@Override
	public void onClick(View v) {
	}

}
