/*
 * Confirm-button listener for the dialog shown on an EB002 reply; clicking runs no code.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ReturnOrderOkClickListener implements android.view.View.OnClickListener {
    final ReturnHandler owner;

    ReturnOrderOkClickListener(ReturnHandler returnhandler) {
        this.owner = returnhandler;
    }

    public void onClick(View view) {
    }
}
