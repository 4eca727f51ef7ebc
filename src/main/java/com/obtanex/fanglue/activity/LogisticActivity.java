/*
 * Shows logistics information for an order in a WebView. onCreate hides the title bar, sets the
 * layout and calls initWebView, which configures JavaScript, cache, DOM storage and file access.
 * It then installs a chrome client, creates the loading dialog, reads the orderId and id extras
 * into package-visible fields, loads a fixed URL and attaches an initialised
 * LogisticWebViewClient. onActivityResult starts a DownloadTask for request code 2002, and
 * onResume reloads the stored user record into userInfo.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.DownloadTask;
import com.obtanex.fanglue.common.UserDao;

public class LogisticActivity extends BaseActivity{
	
    private WebView webView;
    
    String orderId;
    String id;
    
	/** 显示加载过度的dialog*/
	Dialog loadingDialog;
	Handler handler = new LogisticHandler(this);
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Uses a cached copy even if stale and goes to the network only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);

		webView.setWebChromeClient(new LogisticChromeClient(this, new WebChromeClient()));
		// Created here but not shown within this class.
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		
		Intent intent = getIntent();
		// Read before the page loads; each is null if the starting intent lacks that extra.
		orderId = intent.getStringExtra("orderId");
		id = intent.getStringExtra("id");
	
		String url = "http://h5.mall.example//index.htm?module=ybee/logisticInfo";
		webView.loadUrl(url);

		// Like the chrome client, it is given this activity, and init() runs before it is
		// attached.
		LogisticWebViewClient webViewClient = new LogisticWebViewClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistic);
		initWebView();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				  Bundle extras = intent.getExtras();
			}
			break;
		// The returned intent must carry a download_url extra, which is passed with "0" to a new
		// DownloadTask.
		case 2002:
			// A result without an intent is ignored.
			if (intent == null) break;
			String downloadUrl = intent.getStringExtra("download_url");
			DownloadTask downloadTask = new DownloadTask(LogisticActivity.this,downloadUrl, "0");
			downloadTask.start();
			break;
		default:
			break;
		}
		// Runs after the switch for every request code.
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		userInfo = UserDao.getInstance(this).query("table_userinfo");
	}
}
