/*
 * Shows the page for asking a question about a product in a WebView. The user id, user name and
 * product id from the intent go into the page address, with the name URL-encoded. The submit
 * button does not post anything itself; it calls the page's submitgoodsToask handler through the
 * web client and lets a callback handle the reply.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

/**
 * 向商家提问
 */
public class ActivityProQuestionSun extends BaseActivity implements
		View.OnClickListener {
	private WebView webView;
	private String url;
	Dialog loadingDialog;
	private String userId;
	private int productId;
	private ProQuestionSunWebView webClient;
	private String userName;

	private void initViews() {
		findViewById(R.id.pro_question_sun_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.pro_question_sun_webview);
		findViewById(R.id.pro_question_sun_submit_tv).setOnClickListener(this);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent = this.getIntent();
		userId = intent.getStringExtra("intent_userid");
		userName = intent.getStringExtra("intent_username");
		// Defaults to -1 when the "productId" extra is missing.
		productId = intent.getIntExtra("productId", -1);

		// A null name is sent as an empty value; with userId "7", productId 5 and name "a b" the
		// query ends in userId=7&pid=5&userName=a%20b.
		if (!TextUtils.isEmpty(userId)) {
			url = "http://h5.norvavo.com//good_details.html?module=goods/goodsToask&userId="
					+ userId + "&pid=" + productId + "&userName="
					+ Uri.encode(userName == null ? "" : userName);
		} else {
			url = "http://h5.norvavo.com//good_details.html?module=goods/goodsToask&userId="
					+ "&pid=" + productId + "&userName="
					+ Uri.encode(userName == null ? "" : userName);
		}

		CommonUtils.log("---ActivityProSunQuestion----" + url + "---------");

		webView.getSettings().setJavaScriptEnabled(true);// 启用javascript
		webView.setWebChromeClient(new ProQuestionSunWebChromeClient(this,
				new WebChromeClient()));
		webView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		webView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		webView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		webView.loadUrl(url);

		// init() runs before the client is registered, and this client is needed later by the
		// submit button.
		webClient = new ProQuestionSunWebView(this,webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pro_question_sun_back_iv:
			finish();
			break;
		case R.id.pro_question_sun_submit_tv:
			// Sends an empty string as data; whatever the page collects comes back through
			// ProQuestionSunDataCallback.
			webClient.callHandler("submitgoodsToask", "",
					new ProQuestionSunDataCallback(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_question_sun);
		initViews();
		loadPage();
	}

}
