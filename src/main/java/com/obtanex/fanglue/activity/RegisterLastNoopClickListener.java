/*
 * Click listener for the confirm button of the dialog shown when registration returns no user id;
 * onClick does nothing.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class RegisterLastNoopClickListener implements android.view.View.OnClickListener {
    final RegisterLastHandler owner;

    RegisterLastNoopClickListener(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    public void onClick(View view) {
    }
}
