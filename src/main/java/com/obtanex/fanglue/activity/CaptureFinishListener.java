/*
 * Dialog button listener that closes the capture activity it was built with, whatever button was
 * pressed, since `which` is ignored.
 */
package com.obtanex.fanglue.activity;

import android.content.DialogInterface;

class CaptureFinishListener implements DialogInterface.OnClickListener {

    final ActivityCapture capture;

    CaptureFinishListener(final ActivityCapture activity) {
        this.capture = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        capture.finish();
    }
}
