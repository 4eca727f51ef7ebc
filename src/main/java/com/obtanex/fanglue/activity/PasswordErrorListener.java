/*
 * Click listener for the OK button of the wrong-length password alert; clicking it runs no code.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PasswordErrorListener implements android.view.View.OnClickListener {
    final PasswordConfirmListener parent;

    PasswordErrorListener(PasswordConfirmListener r) { parent = r; }
	@Override
	public void onClick(View v) {
		
	}
	
}
