/*
 * Error callback for the cart page's network requests. It ignores the error object and, only while
 * the loading dialog is showing, dismisses it and shows a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 网络异常回调函数
 *
 */
class ShopCartNetworkErrorCallback implements ErrorCallback{

    //当前页面
    final ShopCartActivity shopCart;

    ShopCartNetworkErrorCallback(ShopCartActivity activity) {
        shopCart = activity;
    }

    /**
     * 网络请求异常
     * @param error 异常提示
     */
    @Override
    public void onError(Object error) {
        if (shopCart.loadingDialog != null && shopCart.loadingDialog.isShowing()) {
            shopCart.loadingDialog.dismiss();
            shopCart.showToast("网络异常,请检查网络设置");
        }
    }
}
