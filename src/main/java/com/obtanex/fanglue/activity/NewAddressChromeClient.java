/*
 * Chrome client for the new address WebView. It keeps the superclass progress handling and also
 * logs each progress value, which WebView reports from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class NewAddressChromeClient extends WebChromeClientWrapper{
	private final ActivityNewAddress activity;

	NewAddressChromeClient(ActivityNewAddress activity, WebChromeClient realClient){
		super(realClient);
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// The superclass runs first, so its progress handling is unchanged by the extra logging.
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----"+newProgress);

	}
}
