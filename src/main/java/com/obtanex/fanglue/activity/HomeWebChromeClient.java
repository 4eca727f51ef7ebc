/*
 * Chrome client for the home web view. It passes each progress change, a value from 0 to 100, to
 * BaseWebChromeClient, which is built around the given WebChromeClient, then logs the value.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class HomeWebChromeClient extends BaseWebChromeClient {

    final _HomePageActivity activity;

    HomeWebChromeClient(_HomePageActivity homePageActivity, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = homePageActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
