/*
 * Bridge web client for the product-detail screen. The constructor gives BridgeWebViewClient the
 * echo handler, calls init() and registers one named handler. It then calls a JS handler with a
 * small JSON object, and any answer is shown as a toast.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailWebView extends com.obtanex.fanglue.js.BridgeWebViewClient {
    final ActivityProductDetail productActivity;

    public ProductDetailWebView(ActivityProductDetail productActivity, WebView webView) {
        super(webView, new ProductDetailEchoHandler(productActivity));
        this.productActivity = productActivity;
        init();
        // Under this name the product-detail handler only sends back a fixed string; it does not
        // touch a loading dialog.
        registerHandler("hideLoadding", new ProductDetailTestCallbackHandler(this, productActivity));
        JSONObject data = null;
        try {
            data = new JSONObject("{\"foo\":\"before ready\" }");
            // The call is made from the constructor, right after registration, and carries the
            // single field foo.
            callHandler("hideLoaddin1g", data, new ProductDetailToastCallback(this, productActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageFinished(WebView webView, String webUrl) {
        super.onPageFinished(webView, webUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
        return super.shouldOverrideUrlLoading(webView, webUrl);
    }
}
