/*
 * Chrome client for the receipt-address page that keeps the base client's progress handling and
 * logs each progress value.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 加载页面进度条
 * 
 */
class ReceiptAddressChromeClient extends BaseWebChromeClient {

	final ActivityReceiptAddress activity;

	ReceiptAddressChromeClient(ActivityReceiptAddress activity, WebChromeClient obClient) {
		super(obClient);
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The base handling runs first; the logged value ranges from 0 to 100.
		super.onProgressChanged(view, newProgress);

		CommonUtils.log("---wwwwww-----" + newProgress);

	}
}
