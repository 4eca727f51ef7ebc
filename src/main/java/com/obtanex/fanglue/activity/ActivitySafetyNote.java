/*
 * Shows a fixed safety page in a WebView under a title bar whose text depends on how the activity
 * was started. onCreate binds the back button, WebView and title view, then calls loadPage.
 * loadPage shows a loading dialog and checks the intent_data extra to choose the title. It then
 * enables JavaScript, sets the chrome client, starts the load, and creates, initialises and
 * attaches the web client.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivitySafetyNote extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	private String data;
	private TextView titleView;
	private SafetyNoteWebViewClient webViewClient;
	
	private void initViews() {
		findViewById(R.id.safety_note_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.safety_note_webview);
		titleView = (TextView) findViewById(R.id.safety_note_title_iv);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		data = getIntent().getStringExtra("intent_data");
		// TextUtils.isEmpty treats null and "" alike, so the fixed title replaces the layout's
		// title only for a non-empty extra. ActivitySecuritySettings passes "1" and gets it. A
		// launch with no extra keeps the layout's text.
		if(!TextUtils.isEmpty(data)){
			titleView.setText("安全注意");
		}
		// The page URL does not depend on intent_data. Only the title changes.
		url = "http://h5.shop.example//index.htm?module=ybee/safetyNote";
		CommonUtils.log("-------" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new SafetyNoteChromeClient(this, new WebChromeClient()));
		webView.loadUrl(url);
		webViewClient = new SafetyNoteWebViewClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.safety_note_back_iv:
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
		setContentView(R.layout.activity_safety_note);
		initViews();
		loadPage();
	}
}
