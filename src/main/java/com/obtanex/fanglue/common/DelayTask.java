/*
 * Runs a fixed two-second pause on a worker thread, then calls the listener.
 */
package com.obtanex.fanglue.common;

import android.os.AsyncTask;

/**
 * Waits two seconds in the background, then notifies the listener.
 */
final class DelayTask extends AsyncTask {
    final DelayFinishListener callback;

    DelayTask(DelayFinishListener delayFinishListener) {
        this.callback = delayFinishListener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // Interruption is swallowed, so the listener still runs, possibly early.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        // Runs on the worker thread, not the UI thread.
        this.callback.onDelayFinished();
        return null;
    }
}
