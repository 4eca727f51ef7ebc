/*
 * WebView client for the edit-address page. The constructor passes EditAddressEchoHandler to
 * BridgeWebViewClient, calls init(), and registers six named handlers. They cover the loading
 * dialog, region picking, sending the address to the page, saving, and a fixed-text reply. Page
 * events other than errors go to the base class.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class EditAddressWebView extends BridgeWebViewClient {
    final ActivityEditAddress activity;

    public EditAddressWebView(ActivityEditAddress activity, WebView webView) {
        super(webView, new EditAddressEchoHandler(activity));
        this.activity = activity;
        init();
        // These names are the exact strings the page calls, including "Loadding"; renaming one
        // here without changing the page leaves that call unhandled.
        registerHandler("hideLoadding", new EditAddressHideLoadingHandler(this, activity));
        registerHandler("showLoadding", new EditAddressShowLoadingHandler(this, activity));
        registerHandler("doChooseAddressEvent", new EditAddressChooseRegionHandler(this, activity));
        registerHandler("sendAddressInfoTojs", new EditAddressSendInfoHandler(this, activity));
        registerHandler("doSaveAndUseEvent", new EditAddressSaveHandler(this,
                activity));
        registerHandler("doAddNewAddressEvent", new EditAddressTransferHandler(this,
                activity));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // On a load error the view stops and clears its content. super is not called, so the base
        // class gets no error event.
        view.stopLoading();
        view.clearView();
    }
}
