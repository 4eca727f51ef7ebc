/*
 * Reports a failed detail request on the message-item screen. It closes the loading dialog and
 * toasts a network error, but only if that dialog exists and is currently showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class DetailErrorCallback implements ErrorCallback {
    final MyNewsItemHandler handler;

    DetailErrorCallback(MyNewsItemHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.ErrorCallback
    public void onError(Object error) {
        if (this.handler.item.loadingDialog != null && this.handler.item.loadingDialog.isShowing()) {
            this.handler.item.loadingDialog.dismiss();
            this.handler.item.showToast("网络异常,请检查网络设置");
        }
    }
}
