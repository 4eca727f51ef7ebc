/*
 * Web chrome client for the address screen: it runs the base class progress handling first, then
 * logs each progress value the WebView reports.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class AddressWebChromeClient extends BaseWebChromeClient {
    final ActivityAddNewAddress activity;

    AddressWebChromeClient(ActivityAddNewAddress activityAddNewAddress, WebChromeClient c) { super(c); activity = activityAddNewAddress; }
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----" + newProgress);
	}
	
	
}
