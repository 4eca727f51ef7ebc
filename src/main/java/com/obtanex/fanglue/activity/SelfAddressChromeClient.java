/*
 * Chrome client for the self-address screen. It hands each progress update to its
 * WebChromeClientWrapper superclass, which is built around the given WebChromeClient, and then
 * logs the value.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class SelfAddressChromeClient extends WebChromeClientWrapper {

	final ActivitySelfAddress activity;
	
	SelfAddressChromeClient(ActivitySelfAddress activity, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.activity = activity;
	}
	
	@Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
	
}
