/*
 * Chrome client that passes the wrapped client to BaseWebChromeClient and logs each progress value
 * after the base call.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * WebChromeClient的包装，记录加载进度
 */
class WebChromeClientWrapper extends BaseWebChromeClient {
	
	/**
	 * Null when the single-argument constructor is used.
	 */
	final PublicActivity activity;

	WebChromeClientWrapper(PublicActivity activity,WebChromeClient client) {
		super(client);
		this.activity = activity;
	}

	// 其他页面的子类只包装client
	WebChromeClientWrapper(WebChromeClient client) {
		// Other pages pass no activity, so any code that reads the activity field must allow for
		// null.
		this(null, client);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----"+newProgress);
	}
	
}
