/*
 * Schedules the activity's finish five minutes ahead on the creating thread's looper. Each
 * onActivity or onResume cancels the pending finish and reposts it, while onPause and shutdown
 * only cancel.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;
import android.os.Handler;

/**
 * Finishes the scan screen after five minutes without a scan. onActivity starts the wait again.
 */
public class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler();
    private final InactivityFinishRunnable finishRunnable;

    public InactivityTimer(Activity activity) {
        finishRunnable = new InactivityFinishRunnable(activity);
        onActivity();
    }

    public void onActivity() {
        // Removed first so that at most one finish is pending.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishRunnable);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishRunnable);
    }
}
