/*
 * Reports a failed notice-list request. It dismisses the notice screen's loading dialog and shows
 * a network-error toast only when that dialog exists and is showing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class NoticeErrorCallback implements ErrorCallback {
    final MyNoticeHandler handler;

    NoticeErrorCallback(MyNoticeHandler handler2) {
        this.handler = handler2;
    }

    @Override // com.obtanex.fanglue.net.ErrorCallback
    public void onError(Object error) {
        if (this.handler.notice.loadingDialog != null && this.handler.notice.loadingDialog.isShowing()) {
            this.handler.notice.loadingDialog.dismiss();
            this.handler.notice.showToast("网络异常,请检查网络设置");
        }
    }
}
