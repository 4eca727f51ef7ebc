/*
 * Shows the page named by the "url" extra in a WebView with JavaScript, DOM storage and file
 * access enabled, choosing the cache mode by connectivity and wrapping a stock chrome client and a
 * WebViewClientWrapper for this activity. A result for request 2002 with result code 2003 starts a
 * DownloadTask for the returned "download_url". Each resume re-reads the stored user record.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.DownloadTask;
import com.obtanex.fanglue.common.UserDao;

/**
 * 公共浏览Activity
 */
public class PublicActivity extends BaseActivity {

	private WebView webView;

	Handler handler = new PublicActivityHandler(this);
	Dialog loadingDialog;
	Intent detailIntent;

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);// 设置可与Js交互

		// 根据网络情况采用不同策略
		if (this.isNetworkConnected(this)) {
			// Online, the normal cache rules apply; offline, a cached copy is used even if stale,
			// and the network only when nothing is cached.
			webView.getSettings().setCacheMode(webView.getSettings().LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(webView.getSettings().LOAD_CACHE_ELSE_NETWORK);
		}
		// 支持本地DOM存储
		webView.getSettings().setDomStorageEnabled(true);
		// 支持文件读写
		webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new WebChromeClientWrapper(this, new WebChromeClient()));

		// The loading dialog is created here, before the client wrapper is built and initialised.
		loadingDialog = DialogUtil.createLoadingDialog(PublicActivity.this, "正在加载...");
		String urlTemp=getIntent().getStringExtra("url");
		webView.loadUrl(urlTemp);
		WebViewClientWrapper w = new WebViewClientWrapper(this, webView);
		w.init();
		webView.setWebViewClient(w);
	}

	/*
	 * 
	 * 启动其他activity时回调
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				

			}
			break;

		case 2002:
			// Any other result code ends the case without downloading.
			if (resultCode != 2003) break;
			String downloadUrl = data.getStringExtra("download_url");

			DownloadTask task = new DownloadTask(this, downloadUrl, "0");
			task.start();

			break;
		}

		// The superclass is called for every request code after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public);
		initWebView();
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
		UserDao userDao = UserDao.getInstance(this);
		userInfo = userDao.query("table_userinfo");
	}

}
