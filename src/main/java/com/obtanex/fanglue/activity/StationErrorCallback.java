/*
 * Handles a failed station-message request started by StationMessageHandler code 121, dismissing
 * the loading dialog and showing a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 站内消息处理器_获取站内消息失败回调
 */
class StationErrorCallback implements ErrorCallback{
    final StationMessageHandler handler;

    StationErrorCallback(StationMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object object) {
        // The toast shows only if the dialog was still up when the failure arrived.
        if (handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()) {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }

}
