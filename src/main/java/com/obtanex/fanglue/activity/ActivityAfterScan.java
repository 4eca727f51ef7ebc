/*
 * Loads in a WebView whatever URL a scan passed in the intent_data extra, with a back button.
 * onCreate finds the views first, then initWebView shows a loading dialog and enables JavaScript
 * and DOM storage. It switches file access off and loads the URL, then installs ScanChromeClient
 * and AfterScanWebClient.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityAfterScan extends BaseActivity implements OnClickListener {
	private WebView webView;
	private AfterScanWebClient webClient;
	private String url;
	Dialog loadingDialog;
	TextView titleView;

	private void initViews() {
		findViewById(R.id.after_scan_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.after_scan_webview);
		titleView = (TextView) findViewById(R.id.after_scan_title);
	}

	public void initWebView() {
		loadingDialog = DialogUtil.createLoadingDialog(ActivityAfterScan.this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		// No check is made that the scanned text is a URL; it goes to loadUrl exactly as scanned.
		url = intent.getStringExtra("intent_data");
		CommonUtils.log("---ActivityAfterScan----" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		WebChromeClient webchromeClient = new WebChromeClient();
		webView.setWebChromeClient(new ScanChromeClient(ActivityAfterScan.this,
				webchromeClient));
		webView.getSettings().setDomStorageEnabled(true);
		// Because the URL is whatever text the scanner read, file access and both file-URL access
		// settings are turned off for this page, unlike the other web pages here.
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(url);
		webClient = new AfterScanWebClient(ActivityAfterScan.this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.after_scan_back_iv:
			ActivityAfterScan.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_after_scan);
		initViews();
		initWebView();
	}
}
