/*
 * Shows the registration user agreement as an H5 page in a WebView, with a loading dialog shown
 * before the fixed page URL is loaded. UserAgreeWebViewClient and UserAgreeProgressLogger both
 * receive this activity, and the back icon finishes the screen.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

/**
 * 用户协议页面
 *
 */
public class ActivityUserAgree extends BaseActivity implements OnClickListener {
	private WebView webView;
	private UserAgreeWebViewClient webClient;
	Dialog loadingDialog;
	private String pageUrl;

	private void initView() {
		findViewById(R.id.user_agree_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.user_agree_webview);
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// The URL has no user-specific parts, so every user is shown the same page.
		pageUrl="http://h5.shop.example//index.htm?module=/ybee/registration";
		CommonUtils.log("---ActivityUserAgree----"+pageUrl+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new UserAgreeProgressLogger(this,new WebChromeClient()));
		webView.loadUrl(pageUrl);
		// Created and initialised after loadUrl, then installed as the WebViewClient.
		webClient = new UserAgreeWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agree);

		// initView runs first so that webView is found before initData loads into it.
		initView();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_agree_back_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
}
