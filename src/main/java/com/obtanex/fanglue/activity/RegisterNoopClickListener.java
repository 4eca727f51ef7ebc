/*
 * Click listener constructed with the registration handler; its onClick has an empty body and does
 * nothing.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class RegisterNoopClickListener implements android.view.View.OnClickListener {
    final RegisterHandler owner;

    RegisterNoopClickListener(RegisterHandler registerhandler) {
        this.owner = registerhandler;
    }

    public void onClick(View view) {
    }
}
