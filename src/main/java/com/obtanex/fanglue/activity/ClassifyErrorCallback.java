/*
 * Handles a failed category request by dismissing the loading dialog when it exists and is
 * showing; no message is shown to the user.
 */
package com.obtanex.fanglue.activity;

class ClassifyErrorCallback implements com.obtanex.fanglue.net.ErrorCallback {


  final ClassificationHandler handler;

  ClassifyErrorCallback(final ClassificationHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onError(final Object result) {
    // 请求异常解除等待框
    if (null != handler.activity.loadingDialog
        && handler.activity.loadingDialog.isShowing()) {
      handler.activity.loadingDialog.dismiss();
    }
  }
}
