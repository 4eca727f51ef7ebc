/*
 * Shows the detail of one refund record in a WebView. The record id comes from the intent_data
 * extra and is appended to the detail page URL, with a loading dialog shown before the load.
 * RefundInfoWebViewClient and RefundInfoProgressLogger both receive this activity, and the back
 * icon finishes the screen.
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

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

/**
 * 退款信息页面
 *
 */
public class ActivityTuiKuanInfo extends BaseActivity implements OnClickListener {
	 private WebView webView;
	Dialog loadingDialog;
	private String recordId;
	private String pageUrl;
	private RefundInfoWebViewClient webClient;

	private void initView() {
		findViewById(R.id.tuikuan_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.tuikuan_webview);
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		recordId = intent.getStringExtra("intent_data");
		// If the extra is missing, recordId is null and concatenation puts the text "null" in the
		// id parameter.
		pageUrl="http://h5.shop.example//index.htm?module=ybee/returnRecordsdetail&id="+recordId;
		CommonUtils.log("-------"+pageUrl+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new RefundInfoProgressLogger(this,new WebChromeClient()));
		webView.loadUrl(pageUrl);
		// The client is created after loadUrl, and init() runs before it is installed.
		webClient = new RefundInfoWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tui_kuan_info);

		initView();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tuikuan_back_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
}
