/*
 * Chrome client for the return-rule web page that passes events to the wrapped client through the
 * base class and logs load progress.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class RuleChromeClient extends BaseWebChromeClient {

    private final ActivityReturnRule activity;

    RuleChromeClient(ActivityReturnRule activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base class handles the progress before it is logged.
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
