/*
 * Click listener whose onClick does nothing; each constructor stores one handler and sets the
 * other field to null.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final LoginHandler loginHandler;

	final LoginPwdHandler handler;

	EmptyClickListener(LoginHandler lv){
		loginHandler = lv;
		handler = null;
	}

	EmptyClickListener(LoginPwdHandler handler) {
		this.handler = handler;
		loginHandler = null;
	}

	/**
	 * Neither stored handler is read here.
	 */
	@Override
	public void onClick(View arg0) {
	}
}
