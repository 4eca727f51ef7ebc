/*
 * Chrome client for the all-returns web page that hands events to the wrapped client through the
 * base class and logs load progress.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllChromeClient extends BaseWebChromeClient {

    private final ActivityReturnAll activity;

    ReturnAllChromeClient(ActivityReturnAll activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base class sees the progress value before it is logged.
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
