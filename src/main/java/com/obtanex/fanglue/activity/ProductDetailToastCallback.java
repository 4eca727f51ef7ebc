package com.obtanex.fanglue.activity;

import android.widget.Toast;

/**
 * Response callback passed along with the callHandler call in ProductDetailWebView's constructor.
 * When JS answers, it shows a long toast on the product-detail activity made of a fixed prefix
 * followed by the reply.
 */
class ProductDetailToastCallback implements com.obtanex.fanglue.js.JsResponseCallback {

    final ProductDetailWebView bridge;

    final ActivityProductDetail productActivity;

    ProductDetailToastCallback(ProductDetailWebView bridge, ActivityProductDetail productActivity) {
        this.bridge = bridge;
        this.productActivity = productActivity;
    }

    @Override
    public void onResponse(final Object data) {
        Toast.makeText(bridge.productActivity, "调Android2" + data, Toast.LENGTH_LONG).show();

    }
}
