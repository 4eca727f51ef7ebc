/*
 * Network error callback for ActivityProDetail that ignores the error object and only acts while
 * the loading dialog is on screen.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ProDetailNetworkFailureCallback implements ErrorCallback {
    final ActivityProDetail activity;

    ProDetailNetworkFailureCallback(ActivityProDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object obj) {
        // With no dialog, or one already hidden, the error passes silently; otherwise the dialog
        // is dismissed and a network-error toast is shown.
        if ((activity.loadingDialog != null)
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.showToast("网络异常,请检查网络设置");
        }
    }
}
