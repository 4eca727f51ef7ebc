/*
 * Loads the user's question page in a JavaScript-enabled WebView using the intent_userid extra,
 * with TiwJsBridge as the WebView client and TiwChromeClient wrapping a default chrome client. A
 * static instance pointer is set in loadPage and cleared in onDestroy only while it still refers
 * to this activity. Of the two header icons, only back has an action, which finishes the screen.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityMyTiw extends BaseActivity implements
		View.OnClickListener {
	private ImageView menuIcon;
	private WebView webView;
	/**
	 * Installed as the WebView client only after its init() has run, in loadPage.
	 */
	private TiwJsBridge webViewClient;
	private String questionUrl;
	Dialog loadingDialog;

	private void initViews() {

		findViewById(R.id.my_tiw_back_iv).setOnClickListener(this);
		menuIcon = (ImageView) findViewById(R.id.my_tiw_menu_iv);
		menuIcon.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.my_tiw_webview);

	}

	public static ActivityMyTiw instance = null;
	String userId;

	public void loadPage() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		userId = getIntent().getStringExtra("intent_userid");
		loadingDialog.show();
		questionUrl = "http://h5.mall.example//index.htm?module=ybee/myQuestion&userId="
				+ userId;
		CommonUtils.log("ActivityMyTiw:-------" + questionUrl + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new TiwChromeClient(this,
				new WebChromeClient()));
		webView.loadUrl(questionUrl);
		webViewClient = new TiwJsBridge(ActivityMyTiw.this,
				webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_tiw);

		initViews();
		loadPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_tiw_back_iv:
			finish();
			break;
		// The menu icon's clicks reach this branch and do nothing.
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
