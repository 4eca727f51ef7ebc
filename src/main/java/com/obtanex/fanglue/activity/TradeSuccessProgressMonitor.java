/*
 * Chrome client for the trade-success web view. It forwards each progress update to the
 * delegate-wrapping base class first, then logs the new value, which WebView reports from 0 to
 * 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class TradeSuccessProgressMonitor extends BaseWebChromeClient {

    final ActivityTradeSuccess activity;

    TradeSuccessProgressMonitor(final ActivityTradeSuccess activity,
            final WebChromeClient delegate) {
        super(delegate);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }

}
