/*
 * Finishes the logistics activity when it receives message 120, and ignores every other message
 * code.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

class LogisticHandler extends Handler
{
  final LogisticActivity activity;

  LogisticHandler(LogisticActivity logisticActivity)
  {
    activity = logisticActivity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 120:
      activity.finish();
      break;
    default:
      break;
    }
  }
}
