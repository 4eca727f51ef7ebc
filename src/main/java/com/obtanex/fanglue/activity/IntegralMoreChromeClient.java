/*
 * Chrome client for the ActivityIntegralMore page that delegates to its base class with the
 * wrapped client and logs each progress value from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class IntegralMoreChromeClient extends BaseWebChromeClient {
	final ActivityIntegralMore more;

	IntegralMoreChromeClient(ActivityIntegralMore more,	WebChromeClient c) {
		super(c);
		this.more = more;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----" + newProgress);
	}
}
