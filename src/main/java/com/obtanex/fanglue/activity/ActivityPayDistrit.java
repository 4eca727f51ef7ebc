/*
 * Shows the goods delivery page for a user in a WebView with JavaScript, DOM storage, file access
 * and app cache on. The user id from the intent is the only value placed in the page address. A
 * web client is created after loading starts and is used to pass a string result for request code
 * 1 back to the page handler.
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

/**
 * 商品配送页面
 */
public class ActivityPayDistrit extends BaseActivity implements View.OnClickListener {

	String userId;
	String extraData;
	Dialog loadingDialog;
	private WebView webView;
	private String url;
	private PayWebClient webClient;

	private void initViews() {
		findViewById(R.id.pay_district_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.pay_district_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent = this.getIntent();

		userId = intent.getStringExtra("intent_userid");
		// Read from the intent but not used by any method in this class.
		extraData = intent.getStringExtra("intent_data");

		// With userId "7" the query ends in goodsDistribution&userId=7.
		url = "http://h5.norvavo.com//goodsOrder.html?module=orderForm/goodsDistribution&userId="
				+ userId;

		CommonUtils.log("---ActivityFillOrder----" + url + "---------");

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new PayWebChromeClient(this,
				new WebChromeClient()));
		webView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		webView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		webView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		webView.loadUrl(url);

		// init() is called before the client is set on the web view.
		webClient = new PayWebClient(this,webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is acted on; other codes and a null data intent do nothing.
		switch (requestCode) {
		case 1:
			if (data != null) {
				// The string under "intent_data" is passed unchanged as the handler's data.
				String keyList = data.getStringExtra("intent_data");
				webClient.callHandler("android_selZitiPlaceTpl", keyList,
						new PayJsCallback(this));
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_district_back_iv:
			// Only finishes; no result is set.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_distrit);
		initViews();
		loadPage();
	}
}
