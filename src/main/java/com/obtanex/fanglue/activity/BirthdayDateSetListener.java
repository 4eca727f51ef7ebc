package com.obtanex.fanglue.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 选择生日: shows the picked date in birthdayTv, then message 138 sends it to the server.
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ActivityMyInfo activity;

    BirthdayDateSetListener(ActivityMyInfo activity2) {
        this.activity = activity2;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.activity.birthdayTv.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
        this.activity.handler.sendEmptyMessage(138);
    }
}
