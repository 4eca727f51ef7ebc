/*
 * Passes the update-check response body, cast to String, to the settings activity's handler as
 * message 1002, the case in which SetActivityHandler parses the version reply.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class UpdateCheckSuccessListener implements SuccessCallback {
  final SetActivityHandler handler;

  UpdateCheckSuccessListener(SetActivityHandler setActivityHandler) {
    this.handler = setActivityHandler;
  }

  @Override
  public void onSuccess(Object result) {
    Message obtainMessage = this.handler.activity.handler.obtainMessage();
    obtainMessage.what = 1002;
    obtainMessage.obj = ((String) result);
    this.handler.activity.handler.sendMessage(obtainMessage);
  }
}
