/*
 * Confirm-button listener for the dialog that shows a failed registration reply; onClick takes no
 * action.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class RegisterLastOkClickListener implements android.view.View.OnClickListener {
    final RegisterLastHandler owner;

    RegisterLastOkClickListener(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    public void onClick(View view) {
    }
}
