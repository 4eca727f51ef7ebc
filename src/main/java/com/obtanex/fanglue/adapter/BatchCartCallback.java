/*
 * Success handler for the cart delete request. A reply containing "000000" calls the adapter's
 * deleteSelected, notifyPriceChanged and notifyDataSetChanged, and any other reply shows a short
 * failure toast.
 */
package com.obtanex.fanglue.adapter;

import android.widget.Toast;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.SuccessCallback;

class BatchCartCallback implements SuccessCallback {
    final BatchCartListener owner;

    BatchCartCallback(BatchCartListener batchCartListener) {
        this.owner = batchCartListener;
    }

    @Override
    public void onSuccess(Object obj) {
        if (((String) obj).contains("000000")) {
            this.owner.adapter.deleteSelected();
            this.owner.adapter.notifyPriceChanged();
            this.owner.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.owner.adapter.context, "修改失败!", 0).show();
        }
        // This runs on both branches, closing the progress dialog that was opened before the
        // request.
        CommonUtils.dismissProgressDialog();
    }
}
