/*
 * Chrome client for the after-scan web page that logs load progress and copies each non-empty page
 * title into the activity's title view.
 */
package com.obtanex.fanglue.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class ScanChromeClient extends BaseWebChromeClient {

    private final ActivityAfterScan activity;

    ScanChromeClient(ActivityAfterScan activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base class handles the progress before it is logged.
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty title leaves the current title text in place.
        if (!TextUtils.isEmpty(title)) {
            activity.titleView.setText(title);
        }
    }
}
