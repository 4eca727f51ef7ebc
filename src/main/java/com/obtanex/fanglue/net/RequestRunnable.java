/*
 * Fetches a URL off the main thread and hands the outcome back to it: run wraps either the UTF-8
 * text or the IOException in a CallbackRunnable with a success flag, then posts it to a
 * main-looper Handler so the callbacks run on the UI thread.
 */
package com.obtanex.fanglue.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Runs one HttpRequester.request on its own thread and posts the outcome to the main thread.
 */
class RequestRunnable implements Runnable {

    final String url;
    final SuccessCallback success;
    final ErrorCallback error;

    RequestRunnable(String url, SuccessCallback success, ErrorCallback error) {
        this.url = url;
        this.success = success;
        this.error = error;
    }

    @Override
    public void run() {
        CallbackRunnable callback;
        try {
            byte[] data = HttpRequester.read(url);
            // A failure while decoding the bytes as UTF-8 is itself an IOException, so it also
            // lands in the error branch.
            callback = new CallbackRunnable(this, true, new String(data, "UTF-8"));
        } catch (IOException e) {
            callback = new CallbackRunnable(this, false, e);
        }
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
