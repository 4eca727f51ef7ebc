package com.obtanex.fanglue.common;

import android.view.View;

/**
 * Closes the action sheet from its cancel item.
 */
class SheetCancelListener implements View.OnClickListener {

    final ActionSheetBuilder sheet;

    SheetCancelListener(ActionSheetBuilder sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dialog.dismiss();
    }
}
