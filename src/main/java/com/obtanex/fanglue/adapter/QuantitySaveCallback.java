/*
 * Success handler for the typed quantity update. It holds the confirmed text, so the view and the
 * product count change only after the server replies.
 */
package com.obtanex.fanglue.adapter;

import android.widget.Toast;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.SuccessCallback;

class QuantitySaveCallback implements SuccessCallback {
    final String count;
    final QuantityEditListener owner;

    QuantitySaveCallback(QuantityEditListener quantityEditListener, String count) {
        this.owner = quantityEditListener;
        this.count = count;
    }

    @Override
    public void onSuccess(Object obj) {
        String response = (String) obj;
        // On "000000" the text and the product count are both set from the same string, so "3"
        // shows "3" and sets the count to 3; then the adapter is notified.
        if (response.contains("000000")) {
            this.owner.quantityView.setText(this.count);
            this.owner.product.setNum(Integer.parseInt(this.count));
            this.owner.adapter.notifyPriceChanged();
            this.owner.adapter.notifyDataSetChanged();
        } else if (response.contains("EP010_ERR_02")) {
            Toast.makeText(this.owner.adapter.context, "库存不足!", 0).show();
        } else {
            Toast.makeText(this.owner.adapter.context, "修改失败!", 0).show();
        }
        CommonUtils.dismissProgressDialog();
    }
}
