/*
 * Chrome client for the order-filling page that passes each progress update to the base client and
 * then writes the progress value, from 0 to 100, to the log.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class FillOrderChromeClient extends BaseWebChromeClient {
	final ActivityFillOrder	activity;

	FillOrderChromeClient(ActivityFillOrder activity2, WebChromeClient chromeClient) {
		super(chromeClient);
		activity = activity2;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----" + newProgress);
	};

}
