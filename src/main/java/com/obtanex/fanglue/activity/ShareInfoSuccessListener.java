/*
 * Forwards the update-check response to the home activity's handler as message 1002; a body
 * containing the matching result code leads to the update dialog.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ShareInfoSuccessListener
  implements SuccessCallback
{
  final HomeHandler homeHandler;

  ShareInfoSuccessListener(HomeHandler handler)
  {
    homeHandler = handler;
  }
  
  @Override
  public void onSuccess(Object result)
  {
    Message message = homeHandler.activity.handler.obtainMessage();
    message.what = 1002;
    message.obj = ((String)result);
    homeHandler.activity.handler.sendMessage(message);
  }
}
