/*
 * Passes the load-more response body, cast to String, to the cart activity's handler as message
 * 160, the case in which ShopCartHandler appends the page.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ShopCartMoreSuccessListener implements SuccessCallback {
  final ShopCartHandler handler;

  ShopCartMoreSuccessListener(ShopCartHandler shopCartHandler) {
    this.handler = shopCartHandler;
  }

  @Override
  public void onSuccess(Object object) {
    Message obtainMessage = this.handler.activity.handler.obtainMessage();
    obtainMessage.what = 160;
    obtainMessage.obj = ((String) object);
    this.handler.activity.handler.sendMessage(obtainMessage);
  }
}
