package com.obtanex.fanglue.common;

import android.app.Activity;

/**
 * Ends the activity once InactivityTimer's wait is over.
 */
class InactivityFinishRunnable implements Runnable {

    final Activity activity;

    InactivityFinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
