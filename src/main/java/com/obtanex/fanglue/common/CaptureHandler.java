/*
 * Runs a camera scan loop, using CaptureState so that only one frame request is pending at a time.
 * The constructor starts a DecodeThread and the preview, then requests the first frame. Results
 * come back as decode_succeeded or decode_failed. A failure requests another frame at once, while
 * a success hands the result to the activity and waits for restart_preview.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.norvavo.R;
import com.obtanex.fanglue.activity.ActivityCapture;

public class CaptureHandler extends Handler {

  private final ActivityCapture activity;
  private final DecodeThread decodeThread;
  private final CameraManager cameraManager;
  private CaptureState state;

  public CaptureHandler(ActivityCapture activity, CameraManager cameraManager, int decodeMode) {
    this.cameraManager = cameraManager;
    this.activity = activity;
    decodeThread = new DecodeThread(activity, decodeMode);
    decodeThread.start();
    // Starting in SUCCESS is what lets requestPreviewDecode send the first request.
    state = CaptureState.SUCCESS;
    cameraManager.startPreview();
    requestPreviewDecode();
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case R.id.restart_preview:
          requestPreviewDecode();
          break;
      case R.id.decode_succeeded:
          this.state = CaptureState.SUCCESS;
          Bundle bundle = message.getData();        
          activity.handleDecode((Result)message.obj,bundle);
          break;
      case R.id.decode_failed:
          this.state = CaptureState.PREVIEW;
          cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
          break;
      case R.id.return_scan_result:
          activity.setResult(Activity.RESULT_OK, (Intent)message.obj);
          activity.finish();
          break;
    }
  }

  /**
   * Waits at most 500 ms for the decode thread, then drops queued results so that none is
   * delivered after quitting.
   */
  public void quitSynchronously() {
    this.state = CaptureState.DONE;
    cameraManager.stopPreview();
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
    quit.sendToTarget();
    try {
      decodeThread.join(500L);
    } catch (InterruptedException e) {
    }

    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }

  private void requestPreviewDecode() {
    // Only SUCCESS requests a frame, so restart_preview while a frame is pending does nothing.
    if (this.state == CaptureState.SUCCESS) {
        this.state = CaptureState.PREVIEW;
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }
  }

}
