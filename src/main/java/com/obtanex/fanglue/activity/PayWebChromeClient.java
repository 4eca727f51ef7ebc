/*
 * Chrome client for the payment page. It calls the superclass, which was given the wrapped
 * WebChromeClient, and then logs each progress value, which WebView reports from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class PayWebChromeClient extends WebChromeClientWrapper {

	public PayWebChromeClient(ActivityPayDistrit payActivity,
			WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.payActivity = payActivity;
	}
	final ActivityPayDistrit payActivity;
	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		CommonUtils.log("---wwwwww-----"+progress);
	}
}
