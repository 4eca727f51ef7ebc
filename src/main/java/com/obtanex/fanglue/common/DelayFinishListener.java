package com.obtanex.fanglue.common;

/**
 * Told by DelayTask when its two seconds are over.
 */
interface DelayFinishListener {
    void onDelayFinished();
}
