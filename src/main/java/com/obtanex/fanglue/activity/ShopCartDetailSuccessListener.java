/*
 * Passes the cart-detail response body, cast to String, to the cart activity's handler as message
 * 112, the case in which ShopCartHandler lays out the cart.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ShopCartDetailSuccessListener implements SuccessCallback {
  final ShopCartHandler handler;

  ShopCartDetailSuccessListener(ShopCartHandler shopCartHandler) {
    this.handler = shopCartHandler;
  }

  @Override
  public void onSuccess(Object object) {
    Message obtainMessage = this.handler.activity.handler.obtainMessage();
    obtainMessage.what = 112;
    obtainMessage.obj = ((String) object);
    this.handler.activity.handler.sendMessage(obtainMessage);
  }
}
