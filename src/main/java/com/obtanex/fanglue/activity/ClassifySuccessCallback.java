/*
 * Hands a successful category response back to the main thread as message 112, matching the
 * parsing case in ClassificationHandler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

class ClassifySuccessCallback implements com.obtanex.fanglue.net.SuccessCallback {
  final ClassificationHandler handler;

  ClassifySuccessCallback(final ClassificationHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onSuccess(final Object result) {
    // obtainMessage reuses a pooled Message, and the activity's handler is the target rather than
    // the wrapper this callback holds.
    final Message msg = handler.activity.handler.obtainMessage();
    msg.what = 112;
    msg.obj = (String) result;
    handler.activity.handler.sendMessage(msg);
  }
}
