/*
 * Click listener for the positive button of the confirmation-failure dialog that LoginPhoneHandler
 * shows on what 137.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ConfirmRetryClickListener implements View.OnClickListener {
    final LoginPhoneHandler handler;

    ConfirmRetryClickListener(LoginPhoneHandler loginphonehandler){
        handler = loginphonehandler;
    }
    @Override
    public void onClick(View v) {
    }
}
