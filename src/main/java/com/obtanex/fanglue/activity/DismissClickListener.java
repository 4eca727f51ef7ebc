/*
 * Confirm-button listener that LoginPwdHandler attaches to its password-change failure dialog.
 * onClick performs no action of its own.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final LoginPwdHandler handler;

    DismissClickListener(LoginPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
    }
}
