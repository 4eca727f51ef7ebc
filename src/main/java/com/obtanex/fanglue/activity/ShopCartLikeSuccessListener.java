/*
 * Passes the recommendation response body, cast to String, to the cart activity's handler as
 * message 114, the case in which ShopCartHandler fills the grid.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class ShopCartLikeSuccessListener implements SuccessCallback {
    final ShopCartHandler handler;

    ShopCartLikeSuccessListener(ShopCartHandler shopCartHandler) {
        this.handler = shopCartHandler;
    }

    @Override
    public void onSuccess(Object object) {
        Message obtainMessage = this.handler.activity.handler.obtainMessage();
        obtainMessage.what = 114;
        obtainMessage.obj = ((String) object);
        this.handler.activity.handler.sendMessage(obtainMessage);
    }

}
