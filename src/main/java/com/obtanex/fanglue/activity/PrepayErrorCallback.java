/*
 * Handles a failed WeChat prepay request from SubmitOrderHandler case 620 by closing the loading
 * dialog and showing a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 获取微信预支付信息失败回调
 */
class PrepayErrorCallback implements ErrorCallback {
    final SubmitOrderHandler handler;

    PrepayErrorCallback(SubmitOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object object) {
        // If the dialog is missing or already hidden, nothing happens, not even the toast.
        if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }
}
