/*
 * Button listener for the wrong-password alert shown after a failed check; its onClick is empty,
 * so the button runs no extra code.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PasswordErrorDialogListener implements View.OnClickListener{

	PasswordErrorDialogListener(PasswordCheckSuccessCallback parent){
		this.parent = parent;
	}
	final PasswordCheckSuccessCallback parent;
	@Override
	public void onClick(View v) {
	}

}
