/*
 * Closes the advert screen when run, for example when posted to a handler or given to a timer.
 */
package com.obtanex.fanglue.activity;

class FinishRunnable implements Runnable {
  final AdvertActivity activity;

  FinishRunnable(final AdvertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
