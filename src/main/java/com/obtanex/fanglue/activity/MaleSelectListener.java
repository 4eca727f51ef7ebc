package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.OptionSelectedListener;

class MaleSelectListener implements OptionSelectedListener {
    final ActivityMyInfo activity;

    MaleSelectListener(ActivityMyInfo activity2) {
        this.activity = activity2;
    }

    @Override // com.obtanex.fanglue.common.OptionSelectedListener
    public void onOptionSelected(int pickedValue) {
        // Message 113 reads selectedSex as the sex code, so selectedSex must hold 1 by the time that
        // message is handled.
        this.activity.sendMessage(113, "男");
        this.activity.selectedSex = 1;
    }
}
