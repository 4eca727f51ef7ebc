package com.obtanex.fanglue.activity;

import android.view.View;

/**
 * Positive-button listener for the verify-code failure dialog. It takes no action of its own on
 * click.
 */
class EmptyClickListener implements View.OnClickListener{

    final LoginPwdHandler handler;

    EmptyClickListener(LoginPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

    }
}
