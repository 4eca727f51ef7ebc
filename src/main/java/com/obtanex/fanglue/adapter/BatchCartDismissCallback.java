/*
 * Error handler for the cart delete request: it only closes the progress dialog, so the adapter's
 * rows and pending entries stay as they were.
 */
package com.obtanex.fanglue.adapter;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.ErrorCallback;

class BatchCartDismissCallback implements ErrorCallback {
    final BatchCartListener owner;

    BatchCartDismissCallback(BatchCartListener batchCartListener) {
        this.owner = batchCartListener;
    }

    @Override
    public void onError(Object obj) {
        CommonUtils.dismissProgressDialog();
    }
}
