/*
 * Handles a failed request for the Alipay key data started by SubmitOrderHandler case 122, closing
 * the loading dialog and showing a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 获取支付宝密钥失败回调
 */
class KeysErrorCallback implements ErrorCallback {
    final SubmitOrderHandler handler;

    KeysErrorCallback(SubmitOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object object) {
        // The toast appears only while the dialog is still showing, so a failure that arrives
        // after dismissal stays silent.
        if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
