/*
 * Error handler for an increase request: it only closes the progress dialog, so the shown count
 * stays unchanged.
 */
package com.obtanex.fanglue.adapter;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.ErrorCallback;

class IncreaseDismissCallback implements ErrorCallback {
    final ItemClickListener parent;

    IncreaseDismissCallback(ItemClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onError(Object obj) {
        CommonUtils.dismissProgressDialog();
    }
}
