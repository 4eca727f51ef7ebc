/*
 * Chrome client for the receipt-confirmation screen. It first passes each progress change to the
 * base wrapper and then logs the progress value, which WebView reports from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 确认收货界面WebChromeClientWrapper
 */
class ReceiptChromeClient extends WebChromeClientWrapper {
    final ActivityConfirmReceipt activity;

    ReceiptChromeClient(ActivityConfirmReceipt activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
