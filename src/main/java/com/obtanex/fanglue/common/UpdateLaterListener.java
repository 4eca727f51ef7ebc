/*
 * Handles the optional update prompt's later button by only dismissing it, so no download starts
 * and needUpdate keeps its value.
 */
package com.obtanex.fanglue.common;

import android.content.DialogInterface;

class UpdateLaterListener implements android.content.DialogInterface.OnClickListener {

    final UpdateManager updateManager;

    UpdateLaterListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
