/*
 * Text watcher for ActivityProDetail's quantity field. onTextChanged writes a corrected value back
 * into numEt when the trimmed text is empty, "0" or starts with zero. afterTextChanged turns the
 * quantity into a total price shown in popupPriceTv.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class QuantityTextWatcher implements
        TextWatcher {

    final ActivityProDetail activity;
    QuantityTextWatcher(ActivityProDetail activity){
        this.activity=activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        String num = s.toString().trim();
        // Empty text leaves the price as it was. Non-empty text must parse as an int, or the parse
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(num)) {
            // Example: unitPrice 20 and text "3" give 60, formatted with priceFormat and shown
            // after the yuan sign.
            int n = Integer.parseInt(num);
            activity.popupPriceTv.setText("￥"
                    + activity.priceFormat.format(Double.parseDouble(""
                    + activity.unitPrice * n)));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String num = s.toString().trim();
        // Empty text and "0" both become "1", so the quantity shown is never zero or blank.
        if (num.equals("")) {
            activity.numEt.setText("1");
        } else if (num.equals("0")) {
            activity.numEt.setText("1");
        } else if (num.startsWith("0")) {
            activity.numEt.setText(num.substring(1, num.length()));
        }
    }

}
