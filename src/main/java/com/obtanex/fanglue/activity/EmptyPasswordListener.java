/*
 * Click listener for the OK button of the empty-password alert; clicking it runs no code.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class EmptyPasswordListener implements android.view.View.OnClickListener {
    final PasswordConfirmListener parent;

    EmptyPasswordListener(PasswordConfirmListener listener) { parent = listener; }
	@Override
	public void onClick(View v) {
		
	}
	
}
