/*
 * Wraps another WebChromeClient for the submit-order page and logs each page-load progress value.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 提交订单页面WebChromeClient，记录页面加载进度
 */
class SubmitOrderChromeClient extends WebChromeClientWrapper {
    final ActivitySubmitOrder activity;

    SubmitOrderChromeClient(ActivitySubmitOrder activity,
                            WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Calling super first keeps WebChromeClientWrapper's own handling of the event ahead of
        // the log line.
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
