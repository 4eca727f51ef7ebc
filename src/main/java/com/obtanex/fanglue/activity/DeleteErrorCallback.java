/*
 * Reports a failed message-delete request. Only when the news screen's loading dialog exists and
 * is showing is it dismissed and a network-error toast shown; otherwise nothing happens.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class DeleteErrorCallback implements ErrorCallback {
    final MyNewsHandler handler;

    DeleteErrorCallback(MyNewsHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.ErrorCallback
    public void onError(Object error) {
        if (this.handler.news.loadingDialog != null && this.handler.news.loadingDialog.isShowing()) {
            this.handler.news.loadingDialog.dismiss();
            this.handler.news.showToast("网络异常,请检查网络设置");
        }
    }
}
