/*
 * Chrome client for the invoice-info page that delegates to its base class with the wrapped client
 * and logs each progress value from 0 to 100.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class InvoiceInfoChromeClient extends BaseWebChromeClient {
	final ActivityInvoiceInfor infor;

	InvoiceInfoChromeClient(ActivityInvoiceInfor infor,	WebChromeClient c) {
		super(c);
		this.infor = infor;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		CommonUtils.log("---wwwwww-----" + newProgress);
	}
}
