/*
 * Click listener for the confirm button of the dialog shown when the SMS code reply lacks the
 * success marker; its onClick body is empty.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final ForgetPwdTwoHandler handler;

    DialogConfirmListener(ForgetPwdTwoHandler forgetPwdTwoHandler) {
        this.handler = forgetPwdTwoHandler;
    }

    @Override
    public void onClick(View v) {
    }
}
