/*
 * Thread that owns the decoding looper. The constructor turns a mode bitmask into ZXing's list of
 * allowed formats, and run creates a DecodeHandler on this thread. getHandler hands that handler
 * out once it exists, so frames sent to it are decoded off the caller's thread.
 */
package com.obtanex.fanglue.common;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.obtanex.fanglue.activity.ActivityCapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames on its own looper. decodeMode picks the formats: BARCODE_MODE the 1D
 * barcodes, QRCODE_MODE QR codes, ALL_MODE both.
 */
final class DecodeThread extends Thread {

    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    /**
     * Equals BARCODE_MODE | QRCODE_MODE, so both tests below pass; a mode with neither bit gives
     * an empty format list.
     */
    public static final int ALL_MODE = 0x300;

    private final ActivityCapture activity;
    private final Map<DecodeHintType, Object> hints;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(ActivityCapture activity, int decodeMode) {
        this.activity = activity;
        hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
        if ((decodeMode & BARCODE_MODE) != 0) {
            decodeFormats.add(BarcodeFormat.UPC_A);
            decodeFormats.add(BarcodeFormat.UPC_E);
            decodeFormats.add(BarcodeFormat.EAN_13);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.CODABAR);
            decodeFormats.add(BarcodeFormat.CODE_39);
            decodeFormats.add(BarcodeFormat.CODE_93);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.ITF);
            decodeFormats.add(BarcodeFormat.RSS_14);
            decodeFormats.add(BarcodeFormat.RSS_EXPANDED);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }

    /**
     * Waits until run() has made the handler.
     */
    Handler getHandler() {
        try {
            // Blocks until run counts down, so calling this before start() waits forever. An
            // interrupt returns whatever handler is set, which may be null.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // A looper must exist on this thread before the handler is built, so that the handler's
        // messages run here.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        // Loops until DecodeHandler receives quit.
        Looper.loop();
    }
}
