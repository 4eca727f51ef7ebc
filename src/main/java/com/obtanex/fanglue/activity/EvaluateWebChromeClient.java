/*
 * Wraps another WebChromeClient through BaseWebChromeClient for ActivityMyEvaluate. Progress
 * updates go on to the base class first, and then each new progress value is written to the log.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateWebChromeClient extends BaseWebChromeClient {
    final ActivityMyEvaluate activity;

    EvaluateWebChromeClient(ActivityMyEvaluate activity, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.activity = activity;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
