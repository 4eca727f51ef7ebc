/*
 * Keeps the quantity field of the return screen between 1 and the product count. Each text change
 * is checked, and when the value is out of range the field is rewritten, which fires this watcher
 * again with the corrected text.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher2 implements TextWatcher {

    private final ActivityReturn activity;

    QuantityTextWatcher2(ActivityReturn activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty input or "0" becomes 1, and a number above productNum is clamped to it. For example,
     * "9" with productNum "5" becomes "5".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String textStr = s.toString().trim();
        if (textStr.equals("")) {
            // 如果文本框为空，则设为1
            activity.quantityEt.setText(String.valueOf(1));
        } else if (textStr.equals("0")) {
            activity.quantityEt.setText(String.valueOf(1));
        } else if (Integer.parseInt(textStr) > Integer.parseInt(activity.productNum)) {
            activity.quantityEt.setText(activity.productNum);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
