/*
 * Handles a click on one action-sheet row by passing the row's fixed position to the listener,
 * then dismissing the sheet's dialog.
 */
package com.obtanex.fanglue.common;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final ActionSheetBuilder sheet;
    final OptionSelectedListener listener;
    final int position;

    DialogClickListener(ActionSheetBuilder dialog, OptionSelectedListener listener, int position) {
        this.sheet = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismissal.
        listener.onOptionSelected(position);
        sheet.dialog.dismiss();
    }
}
