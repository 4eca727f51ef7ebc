/*
 * Chrome client for the second-level menu page that delegates to its base class, which wraps the
 * given client, and logs each progress value from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class ErjiMenuChromeClient extends BaseWebChromeClient {
	final ActivityHtmlErjiMenu menu;

	ErjiMenuChromeClient(ActivityHtmlErjiMenu menu, WebChromeClient c) {
		super(c);
		this.menu = menu;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----" + newProgress);
	}
}
