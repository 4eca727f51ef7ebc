/*
 * Opens a web page built from a fixed base URL and the intent_userid extra in a WebView with
 * JavaScript, DOM storage, file access and app cache turned on, and NewAddressJsBridge as its
 * client. Unlike the nearby WebView screens, it keeps no static instance pointer, and the back
 * icon just finishes the screen.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityNewAddress extends BaseActivity implements
		View.OnClickListener {
	private WebView webView;
	private NewAddressJsBridge webViewClient;
	private String addressUrl;
	Dialog loadingDialog;
	private String userId;

	private void initViews() {

		findViewById(R.id.new_address_back_iv).setOnClickListener(this);

		webView = (WebView) findViewById(R.id.new_address_webview);

	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		userId = getIntent().getStringExtra("intent_userid");
		addressUrl = "http://h5.mall.example//goodsOrder.html?module=orderForm/coupons&userId="
				+ userId;
		CommonUtils.log("---ActivityNewAddress----" + addressUrl + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new NewAddressChromeClient(this,
				new WebChromeClient()));
		// These settings are applied before loadUrl, so they are in place for the first load.
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(addressUrl);
		// The bridge's init() runs before setWebViewClient, and both come after loadUrl.
		webViewClient = new NewAddressJsBridge(ActivityNewAddress.this,
				webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_address);

		// initViews binds the WebView that loadPage configures, so it has to run first.
		initViews();
		loadPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_address_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
