package com.obtanex.fanglue.activity;

import android.view.View;

class EmptyPasswordListener implements android.view.View.OnClickListener {
    final PasswordConfirmListener parent;

    EmptyPasswordListener(PasswordConfirmListener r) { parent = r; }
	@Override
	public void onClick(View v) {
		
	}
	
}
