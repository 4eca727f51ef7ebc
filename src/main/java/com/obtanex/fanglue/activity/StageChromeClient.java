/*
 * Chrome client for the stage WebView. It passes the given WebChromeClient to BaseWebChromeClient
 * and logs each new progress value after the superclass has handled it.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class StageChromeClient extends BaseWebChromeClient {
    final ActivityMyStage activity;

    StageChromeClient(ActivityMyStage activity, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
