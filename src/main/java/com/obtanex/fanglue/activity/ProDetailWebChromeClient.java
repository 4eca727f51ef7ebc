/*
 * Chrome client for ActivityProDetail. BaseWebChromeClient is built around the client passed in,
 * and each progress update goes through it before the value is logged.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class ProDetailWebChromeClient extends BaseWebChromeClient {
    final ActivityProDetail activity;

    ProDetailWebChromeClient(ActivityProDetail activity,
                             WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, so a full page load logs up to 100.
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
