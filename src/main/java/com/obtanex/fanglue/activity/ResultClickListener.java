/*
 * Click listener for the positive button of the dialog that LoginPhoneHandler shows when the phone
 * edit fails.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final LoginPhoneHandler handler;

    ResultClickListener(LoginPhoneHandler loginphonehandler){
        handler = loginphonehandler;
    }
    @Override
    public void onClick(View v) {
    }
}
