/*
 * Click listener for the positive button of the activation-failure dialog that LoginPhoneHandler
 * shows on what 136.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ActivationRetryClickListener implements View.OnClickListener {
    final LoginPhoneHandler handler;

    ActivationRetryClickListener(LoginPhoneHandler loginphonehandler){
        handler =loginphonehandler;
    }

    @Override
    public void onClick(View v) {
    }
}
