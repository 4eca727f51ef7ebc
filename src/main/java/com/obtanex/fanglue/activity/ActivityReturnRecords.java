/*
 * Loads a web page of records for the user given in the launching Intent, with a back button that
 * finishes the activity. onCreate binds views and calls loadPage. loadPage shows a loading dialog,
 * builds the URL from the user id and name extras, enables JavaScript and sets the chrome client.
 * It then starts the load and only afterwards creates, initialises and attaches the
 * RecordsWebViewClient.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityReturnRecords extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	private String userId;
	private String userName;
	private RecordsWebViewClient webViewClient;
	
	private void initViews() {
		findViewById(R.id.return_records_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.return_records_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		userName = intent.getStringExtra("intent_username");
		// The name goes through Uri.encode so spaces, ampersands and non-ASCII characters cannot
		// break the query. The id is appended as is, for example id 42 and name "A B" give
		// "userId=42&userName=A%20B".
		url = "http://h5.shop.example//index.htm?module=ybee/relevantRecords&userId=" + userId+"&userName="+Uri.encode(userName);
		CommonUtils.log("-------"+url+"---------");
		// JavaScript is enabled before loadUrl, so scripts on the first page are allowed to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new RecordsChromeClient(this, new WebChromeClient()));
		webView.loadUrl(url);
		webViewClient = new RecordsWebViewClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_records_back_iv:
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
		setContentView(R.layout.activity_return_records);
		initViews();
		loadPage();
	}
}
