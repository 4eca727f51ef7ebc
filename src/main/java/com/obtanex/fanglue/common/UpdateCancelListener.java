/*
 * Handles the progress dialog's cancel button: it dismisses the dialog and sets the manager's
 * cancelled flag, which ends the download loop after its current write.
 */
package com.obtanex.fanglue.common;

import android.content.DialogInterface;

class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {

    final UpdateManager updateManager;

    UpdateCancelListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateManager.cancelled = true;
    }
}
