/*
 * Chrome client for the usage help web view, built on BaseWebChromeClient with the given
 * WebChromeClient, that logs each progress value after the base handles it.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class HelpUseChromeClient extends BaseWebChromeClient {
    final ActivityHelpUse activity;

    HelpUseChromeClient(ActivityHelpUse activityHelpUse, WebChromeClient webChromeClient) {
        super(webChromeClient);
        activity = activityHelpUse;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
