/*
 * Chrome client for the product list screen. It first passes each progress change to the base
 * wrapper and then logs the progress value, which WebView reports from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 商品列表界面WebChromeClientWrapper
 */
class CommodityChromeClient extends WebChromeClientWrapper {
    final ActivityCommodityList activity;

    CommodityChromeClient(ActivityCommodityList activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
