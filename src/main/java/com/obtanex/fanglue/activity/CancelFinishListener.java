/*
 * Closes the capture screen whenever the dialog it is attached to is cancelled, for example by the
 * back key.
 */
package com.obtanex.fanglue.activity;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {

  final ActivityCapture activity;

  CancelFinishListener(final ActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }

}
