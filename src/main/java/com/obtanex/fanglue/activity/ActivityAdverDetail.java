/*
 * Shows a web page whose URL and title come from the launching intent, with a back button and a
 * download hook. initWebView picks a cache mode from the network state, configures the WebView,
 * installs AdverDetailWebChromeClient and AdverDetailWebClient, and loads the page.
 * onActivityResult starts a DownloadTask when request 2002 returns result 2003 with a download_url
 * extra. onResume reloads the inherited userInfo from the user table.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.DownloadTask;
import com.obtanex.fanglue.common.UserDao;

public class ActivityAdverDetail extends BaseActivity implements
		OnClickListener {
	Dialog loadingDialog;
	private WebView webView;
	Intent intent2;
	Handler handler = new AdverDetailHandler(ActivityAdverDetail.this);

	private void initWebView() {
		findViewById(R.id.adver_detail_back_iv).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.adver_detail_title);
		webView = (WebView) findViewById(R.id.adver_detail_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Online, normal cache rules apply; offline, cached copies are used even when stale, with
		// the network only as a fallback.
		if (isNetworkConnected(ActivityAdverDetail.this)) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		WebChromeClient wvcc = new WebChromeClient();
		webView.setWebChromeClient(new AdverDetailWebChromeClient(
				ActivityAdverDetail.this, wvcc));
		loadingDialog = DialogUtil.createLoadingDialog(
				ActivityAdverDetail.this, "正在加载...");
		Intent intent = getIntent();
		String url = intent.getStringExtra("intent_data");
		// Prefixing an empty string turns a missing title into the text null rather than passing
		// null to setText.
		tv.setText("" + intent.getStringExtra("intent_title"));
		webView.loadUrl(url);
		AdverDetailWebClient mWebViewClient = new AdverDetailWebClient(
				ActivityAdverDetail.this, webView);
		mWebViewClient.init();
		webView.setWebViewClient(mWebViewClient);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
			}
			break;
		// Matches the result ActivityCapture sets after scanning the app download page: code 2003
		// plus a download_url extra.
		case 2002:
			// Any other result code skips the download, so data is only read once the code
			// matches.
			if (resultCode != 2003) break;
			new DownloadTask(ActivityAdverDetail.this,
					data.getStringExtra("download_url"), "0").start();
			break;
		default:
			break;
		}
		// The superclass still receives every result after the switch.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adver_detail_back_iv:
			ActivityAdverDetail.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adver_detail);
		initWebView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so userInfo reflects the table's current row rather than what
		// it held when the activity was created.
		userInfo = UserDao.getInstance(this)
				.query("table_userinfo");
	}

	

}
