/*
 * Confirm-button listener for the generic submit-failure dialog; its onClick body is empty.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ReturnSubmitOkClickListener implements android.view.View.OnClickListener {
    final ReturnHandler owner;

    ReturnSubmitOkClickListener(ReturnHandler returnhandler) {
        this.owner = returnhandler;
    }

    public void onClick(View view) {
    }
}
