/*
 * Chrome client for the progress-query detail page that keeps the base client's progress handling
 * and logs each progress update.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 加载页面进度条
 * 
 */
class ProgressQueryDetailChromeClient extends BaseWebChromeClient {

	final ActivityProgressQueryDetail activity;

	ProgressQueryDetailChromeClient(ActivityProgressQueryDetail activity, WebChromeClient obClient) {
		super(obClient);
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The base handling runs first; the log line only records the new value, which WebView
		// reports from 0 to 100.
		super.onProgressChanged(view, newProgress);

		CommonUtils.log("---wwwwww-----" + newProgress);

	}
}
