/*
 * Button listener for the empty-password alert; onClick has no body, so pressing it runs no extra
 * code.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class EmptyPasswordDialogListener implements View.OnClickListener{

	EmptyPasswordDialogListener(PasswordConfirmListener2 parent){
		this.parent = parent;
	}
	final PasswordConfirmListener2 parent;
	@Override
	public void onClick(View v) {
	}

}
