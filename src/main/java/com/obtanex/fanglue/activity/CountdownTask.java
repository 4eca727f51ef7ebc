/*
 * Runs on the timer's thread and ticks the advert countdown by posting empty message 1 to the
 * activity's handler, only while countdownRunning is set.
 */
package com.obtanex.fanglue.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {


  final AdvertActivity activity;

  CountdownTask(final AdvertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.countdownRunning) {
      // Handing off to the handler lets the countdown text change on the main thread rather than
      // the timer thread.
      activity.handler.sendEmptyMessage(1);
    }
  }
}
