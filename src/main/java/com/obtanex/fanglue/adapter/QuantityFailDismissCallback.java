/*
 * Error handler for the typed quantity update: it only closes the progress dialog, so the product
 * count and its text view keep their old values.
 */
package com.obtanex.fanglue.adapter;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.ErrorCallback;

class QuantityFailDismissCallback implements ErrorCallback {
    final QuantityEditListener owner;

    QuantityFailDismissCallback(QuantityEditListener quantityEditListener) {
        this.owner = quantityEditListener;
    }

    @Override
    public void onError(Object obj) {
        CommonUtils.dismissProgressDialog();
    }
}
