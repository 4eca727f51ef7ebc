/*
 * Forwards a successful home-data response to the home activity's handler as message 112 with the
 * String body. HomeHandler then checks the result code and builds the banners.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class HomeDataSuccessListener
  implements SuccessCallback
{
  final HomeHandler homeHandler;

  HomeDataSuccessListener(HomeHandler handler)
  {
    homeHandler = handler;
  }
  
  @Override
  public void onSuccess(Object result)
  {
    Message message = homeHandler.activity.handler.obtainMessage();
    message.what = 112;
    message.obj = ((String)result);
    homeHandler.activity.handler.sendMessage(message);
  }
}
