/*
 * Click listener for the OK button of the server-rejected password alert; its click method is
 * empty.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class PasswordErrorOkListener implements View.OnClickListener {
    final PasswordCheckCallback parent;

    PasswordErrorOkListener(PasswordCheckCallback r) { parent = r; }
	@Override
	public void onClick(View v) {
		
	}
	
}
