/*
 * Handles the update prompt's confirm button: it dismisses the prompt and calls
 * showProgressDialog, which builds the progress views and starts the download thread.
 */
package com.obtanex.fanglue.common;

import android.content.DialogInterface;

class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {

    final UpdateManager updateManager;

    UpdateConfirmListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateManager.showProgressDialog();
    }
}
