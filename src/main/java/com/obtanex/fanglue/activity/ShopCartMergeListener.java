/*
 * Handles the reply to a cart-merge request. A body without "000000" shows a merge-failed toast.
 * Otherwise loadUrl is rebuilt from the device id and the logged-in userId, the login prompt is
 * hidden, and message 111 reloads the cart from that new url.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.net.SuccessCallback;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;

class ShopCartMergeListener implements SuccessCallback {
  final ShopCartActivity activity;

  ShopCartMergeListener(ShopCartActivity shopCartActivity) {
    this.activity = shopCartActivity;
  }

  @Override
  public void onSuccess(Object object) {
    String result = (String) object;
    if (!result.contains("000000")) {
      this.activity.showToast("合并购物车失败");
    } else {
      this.activity.loadUrl = (ServiceUrls.ea037BindingUrl
          + CommonUtils.getDeviceId(this.activity) + "&userId=" + this.activity.userId);

      this.activity.loginView.setVisibility(View.GONE);
      this.activity.handler.sendEmptyMessage(111);
    }
  }
}
