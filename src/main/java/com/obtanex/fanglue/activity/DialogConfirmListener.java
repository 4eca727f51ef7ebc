package com.obtanex.fanglue.activity;

import android.view.View;

/**
 * Set on the confirm button of the error dialog that ForgetPwdTwoHandler shows.
 */
class DialogConfirmListener implements View.OnClickListener {
    final ForgetPwdTwoHandler activity;

    DialogConfirmListener(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.activity = forgetPwdTwoHandler;
    }

    @Override
    public void onClick(View v) {
    }
}
