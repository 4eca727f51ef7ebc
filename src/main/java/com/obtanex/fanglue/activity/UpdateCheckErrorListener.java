/*
 * Handles a failed update check: when the settings loading dialog exists and is showing, it closes
 * it and shows a network-error toast; otherwise nothing happens.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class UpdateCheckErrorListener implements ErrorCallback {
  final SetActivityHandler handler;

  UpdateCheckErrorListener(SetActivityHandler setActivityHandler) {
    this.handler = setActivityHandler;
  }

  @Override
  public void onError(Object object) {
    if ((this.handler.activity.loadingDialog != null)
        && (this.handler.activity.loadingDialog.isShowing())) {
      this.handler.activity.loadingDialog.dismiss();
      this.handler.activity.showToast("网络异常,请检查网络设置");
    }
  }
}
