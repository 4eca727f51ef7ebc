/*
 * Turns a one-shot camera preview frame into a handler message. CameraManager sets the target
 * handler and message code, and onPreviewFrame sends the frame once and then forgets the handler.
 */
package com.obtanex.fanglue.common;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame to the handler that asked for it.
 */
class CameraPreviewCallback implements Camera.PreviewCallback {

    final CameraManager cameraManager;
    private Handler previewHandler;
    private int previewMessage;

    CameraPreviewCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = cameraManager.getCameraResolution();
        Handler thePreviewHandler = previewHandler;
        // No message is sent before openDriver has set a resolution, or after stopPreview has
        // cleared the handler.
        if (resolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, resolution.x,
                    resolution.y, data);
            message.sendToTarget();
            // Cleared so that a later frame is dropped until requestPreviewFrame sets a handler
            // again.
            previewHandler = null;
        }
    }
}
