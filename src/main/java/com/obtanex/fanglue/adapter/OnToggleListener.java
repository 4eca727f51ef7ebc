/*
 * Receives a grid toggle's button, item index, checked state and companion button.
 */
package com.obtanex.fanglue.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

public interface OnToggleListener {
    void onToggle(ToggleButton tb, int i, boolean isChecked, Button btn);
}
