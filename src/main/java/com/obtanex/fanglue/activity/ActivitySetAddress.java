/*
 * Loads a per-user web page in a WebView, with a back button that finishes the activity. The URL's
 * module is orderForm/coupons. onCreate binds views and calls loadPage. loadPage shows a loading
 * dialog, reads intent_userid and builds the URL. It enables JavaScript, DOM storage, file access
 * and app cache, and sets the chrome client, all before loading. Afterwards it creates,
 * initialises and attaches the SetAddressWebClient.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivitySetAddress extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	private String userId;
	private SetAddressWebClient webViewClient;
	
	private void initViews() {
		findViewById(R.id.set_address_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.set_address_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		// The id is appended unencoded, so a missing extra sends the text "null" in the query.
		url = "http://h5.shop.example//goodsOrder.html?module=orderForm/coupons&userId=" + userId;
		CommonUtils.log("---ActivitySetAddress----" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new SetAddressChromeClient(this, new WebChromeClient()));
		// These settings are applied before loadUrl so the first page can use DOM storage and the
		// cache.
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(url);
		webViewClient = new SetAddressWebClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_address_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_address);
		initViews();
		loadPage();
	}
}
