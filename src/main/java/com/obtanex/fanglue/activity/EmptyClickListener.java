package com.obtanex.fanglue.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final LoginHandler loginHandler;
	EmptyClickListener(LoginHandler lv){
		loginHandler = lv;
	}
	@Override
	public void onClick(View arg0) {
	}
}
