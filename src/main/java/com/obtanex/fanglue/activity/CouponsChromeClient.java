/*
 * Chrome client for the coupons page that hands each progress update to the WebChromeClientWrapper
 * base, which is built around the given client. It then logs the value, which Android reports in
 * the range 0–100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class CouponsChromeClient extends WebChromeClientWrapper {
    final ActivityCoupons activity;

    CouponsChromeClient(ActivityCoupons activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
