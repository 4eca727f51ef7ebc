/*
 * Chrome client for the user-info web view. It forwards each progress update to the
 * delegate-wrapping base class, then logs the value, which WebView reports from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class UserInfoProgressLogger extends BaseWebChromeClient {

    final ActivityUserInfo activity;

    UserInfoProgressLogger(final ActivityUserInfo activity, final WebChromeClient delegate) {
        super(delegate);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
