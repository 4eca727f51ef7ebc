/*
 * Chrome client for the help center web view, built on BaseWebChromeClient with the given
 * WebChromeClient, that logs each loading progress value after the base handles it.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class HelpCenterChromeClient extends BaseWebChromeClient {
    final ActivityHelpCenter activity;

    HelpCenterChromeClient(ActivityHelpCenter activity, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
