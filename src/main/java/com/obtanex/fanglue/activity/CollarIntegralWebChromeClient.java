/*
 * Web chrome client for the ActivityCollarIntegral screen: it runs the base class progress
 * handling first, then logs each progress value with the activity name as a prefix so these lines
 * can be told apart.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class CollarIntegralWebChromeClient extends BaseWebChromeClient {
    final ActivityCollarIntegral activity;

    CollarIntegralWebChromeClient(ActivityCollarIntegral activityCollarIntegral, WebChromeClient c) { super(c); activity = activityCollarIntegral; }
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("ActivityCollarIntegral---wwwwww-----" + newProgress);
	}

}
