/*
 * Runs on DecodeThread's looper. Each decode message carries a landscape preview frame, which is
 * turned to portrait, cropped to the activity's rectangle and read with ZXing. The outcome goes
 * back to the activity's handler, and a quit message stops the looper.
 */
package com.obtanex.fanglue.common;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvavo.R;
import com.obtanex.fanglue.activity.ActivityCapture;

import java.util.Map;

/**
 * Decodes one frame per decode message inside the activity's crop rectangle and tells the
 * activity's handler decode_succeeded (with the Result) or decode_failed.
 */
final class DecodeHandler extends Handler {

    private final ActivityCapture activity;
    private final MultiFormatReader multiFormatReader;
    /**
     * False after quit, so messages still queued are ignored.
     */
    private boolean running = true;

    DecodeHandler(ActivityCapture activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                running = false;
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * The frame comes in the camera's landscape orientation; it is turned a quarter clockwise so
     * that the crop rectangle, measured on the portrait screen, applies to it.
     */
    private void decode(byte[] data, int width, int height) {
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the first width*height luminance bytes are moved; the chroma part of
                // rotatedData stays zero, which the luminance source never reads. With width 4 and
                // height 2, pixel x 0, y 0 lands at index 1, the last column of the new first row,
                // so the image turns clockwise.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int tmp = width;
        width = height;
        height = tmp;

        // Stays null when there is no crop rectangle or no code is found; both cases are reported
        // as decode_failed.
        Result rawResult = null;
        PlanarYUVLuminanceSource source = buildLuminanceSource(rotatedData, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
            } finally {
                // Clears the reader's state whether decoding succeeded or threw, so one frame does
                // not affect the next.
                multiFormatReader.reset();
            }
        }

        Handler handler = activity.getHandler();
        // Null when the activity has no handler, and the result is then dropped.
        if (handler != null) {
            if (rawResult != null) {
                Message.obtain(handler, R.id.decode_succeeded, rawResult).sendToTarget();
            } else {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }
    }

    private PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = activity.getCropRect();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
