/*
 * Counts down on the advert screen, one step per message, by advancing its own counter from 4 to
 * 0.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {

  /**
   * After the fourth message the counter reaches 0 and falls to the default case, so later
   * messages change nothing.
   */
  int countdown = 4;
  final AdvertActivity activity;

  CountdownHandler(final AdvertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(final Message msg) {
    super.handleMessage(msg);

    // The message itself is ignored; only the counter decides the step. Four messages in turn:
    // reveal countdownText, then show 3, 2 and 1.
    switch (countdown) {
      case 4:
        activity.countdownText.setVisibility(View.VISIBLE);
        countdown--;
        break;

      case 3:
        activity.countdownText.setText(countdown + "");
        countdown--;
        break;

      case 2:
        activity.countdownText.setText(countdown + "");
        countdown--;
        break;

      case 1:
        // The timer is cancelled at the last step, so its task stops delivering ticks.
        activity.timer.cancel();
        activity.countdownRunning = true;
        activity.countdownText.setText(countdown + "");

        countdown--;
        break;

      default:
        break;
    }

  }
}
