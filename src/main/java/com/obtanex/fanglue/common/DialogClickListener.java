package com.obtanex.fanglue.common;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final ActionSheetBuilder dialog;
    final OptionSelectedListener listener;
    final int position;

    DialogClickListener(ActionSheetBuilder dialog, OptionSelectedListener listener, int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onOptionSelected(position);
        dialog.dialog.dismiss();
    }
}
