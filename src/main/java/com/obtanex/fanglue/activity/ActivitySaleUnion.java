/*
 * Shows a fixed help page in a WebView, with a back button that finishes the activity. onCreate
 * binds views and calls loadPage. loadPage shows a loading dialog, enables JavaScript and sets the
 * chrome client, starts the load, then creates, initialises and attaches the
 * SaleUnionWebViewClient. No Intent extras are read.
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

public class ActivitySaleUnion extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	private SaleUnionWebViewClient webViewClient;

	
	private void initViews() {
		findViewById(R.id.sale_union_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.sale_union_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// The URL is constant, so the same page loads for every user.
		url = "http://h5.shop.example//index.htm?module=ybee/useHelp";
		CommonUtils.log("-------"+url+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new SaleUnionChromeClient(this, new WebChromeClient()));
		webView.loadUrl(url);
		webViewClient = new SaleUnionWebViewClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sale_union_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar is removed before any content view is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_union);
		initViews();
		loadPage();
	}
}
