/*
 * Handles a failed recommendation request: when the cart screen's loading dialog exists and is
 * showing, it closes it and shows a network-error toast; otherwise it does nothing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ShopCartLikeErrorListener implements ErrorCallback {
    final ShopCartHandler handler;

    ShopCartLikeErrorListener(ShopCartHandler shopCartHandler) {
        this.handler = shopCartHandler;
    }

    @Override
    public void onError(Object object) {
        if ((this.handler.activity.loadingDialog != null)
                && (this.handler.activity.loadingDialog.isShowing())) {
            this.handler.activity.loadingDialog.dismiss();
            this.handler.activity.showToast("网络异常,请检查网络设置");
        }

    }
}
