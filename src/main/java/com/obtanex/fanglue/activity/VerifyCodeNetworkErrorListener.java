/*
 * Network-error callback for the phone edit request started on what 111. If the progress dialog
 * exists and is showing, it dismisses the dialog and shows a network toast; otherwise it does
 * nothing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class VerifyCodeNetworkErrorListener implements ErrorCallback {
    final LoginPhoneHandler handler;

    VerifyCodeNetworkErrorListener(LoginPhoneHandler loginphonehandler){
        handler = loginphonehandler;
    }
    @Override
    public void onError(Object errorObj) {
        if (handler.activity.progressDialog != null && handler.activity.progressDialog.isShowing()) {
            handler.activity.progressDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
