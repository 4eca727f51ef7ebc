/*
 * Shows a per-user web page in a WebView, with a back button and a link to the rules screen.
 * onCreate drops the title bar, inflates the layout, binds views in initViews and then calls
 * loadPage. loadPage shows a loading dialog, reads the user id and name from the launching Intent
 * and builds the page URL from the id. It then enables JavaScript, installs the chrome client,
 * starts the load and finally creates, initialises and attaches the web client. Both clients are
 * given this activity, and the dialog is kept in a package-visible field.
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

public class ActivityReturnAll extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	String userId, userName;
	private ReturnAllWebViewClient webViewClient;


	private void initViews() {
		findViewById(R.id.return_all_back_iv).setOnClickListener(this);
		findViewById(R.id.return_all_instructions_tv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.return_all_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		userName = intent.getStringExtra("intent_username");
		// userId is appended unencoded. A missing extra is null, which string concatenation writes
		// as the text "null" in the query. userName is read but not put into this URL.
		url = "http://h5.shop.example//index.htm?module=ybee/return&userId=" + userId;
		CommonUtils.log("-------" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ReturnAllChromeClient(this, new WebChromeClient()));
		webView.loadUrl(url);
		webViewClient = new ReturnAllWebViewClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_all_back_iv:
			finish();
			break;
		case R.id.return_all_instructions_tv:
			// Opens the rules page on top of this one, so back from there returns here.
			startActivity(new Intent(ActivityReturnAll.this,ActivityReturnRule.class));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView or Android throws. Here it runs even
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_all);
		initViews();
		loadPage();
	}
}
