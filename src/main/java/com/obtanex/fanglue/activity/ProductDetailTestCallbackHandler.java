package com.obtanex.fanglue.activity;

/**
 * Handler that ProductDetailWebView registers under "hideLoadding". It ignores the data and
 * answers with a fixed string, leaving every loading dialog untouched.
 */
class ProductDetailTestCallbackHandler implements com.obtanex.fanglue.js.JsMessageHandler {

    final ProductDetailWebView bridge; 
    final ActivityProductDetail productActivity;

    ProductDetailTestCallbackHandler(ProductDetailWebView bridge, ActivityProductDetail productActivity) {
        this.bridge = bridge;
        this.productActivity = productActivity;
    }

    @Override
    public void handle(final Object data, final com.obtanex.fanglue.js.JsResponseCallback jsResponseCallback) {
        jsResponseCallback.onResponse("Response from testObjcCallback!");
    }
}
