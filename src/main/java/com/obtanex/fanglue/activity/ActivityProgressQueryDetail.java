/*
 * Shows the step-by-step detail of one return-progress record in a WebView. onCreate finds the
 * view, then loadDetail shows a loading dialog and loads a page keyed by the record id from the
 * intent's "intent_data" extra, with JavaScript and the detail chrome and web clients set up.
 * onDestroy dismisses the dialog if it is still visible.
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

public class ActivityProgressQueryDetail extends BaseActivity implements OnClickListener{
	private WebView detailWebView;
	private String detailUrl;
	private ProgressQueryDetailWebView detailWebClient;
	private String dataId;
	Dialog loadingDialog;
	/**
	 * 初始化
	 */
	private void initViews(){
		findViewById(R.id.progress_query_detail_back_iv).setOnClickListener(this);
		detailWebView = (WebView) findViewById(R.id.progress_query_detail_webview);
	}
	
	/**
	 * 进度详情
	 */
    public void loadDetail(){
		// The dialog is stored so onDestroy can dismiss it; it is displayed before loading begins.
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
        Intent intent = getIntent();
        // A missing extra becomes the literal text "null" in detailUrl.
        dataId = intent.getStringExtra("intent_data");
        detailUrl = "http://web.shop.example//index.htm?module=ybee/returnProgressstep&id=" + dataId;
		CommonUtils.log("-------"+detailUrl+"---------");

 		detailWebView.getSettings().setJavaScriptEnabled(true);
		detailWebView.setWebChromeClient(new ProgressQueryDetailChromeClient(this,new WebChromeClient()));
 		detailWebView.loadUrl(detailUrl);
 	    
		// Built around this activity and the WebView, and init is called before it becomes the
		// WebView's client.
		detailWebClient =  new ProgressQueryDetailWebView(this,detailWebView);
        detailWebClient.init();
        detailWebView.setWebViewClient(detailWebClient);
		
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.progress_query_detail_back_iv://返回按钮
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
		setContentView(R.layout.activity_progress_query_detail);
		initViews();
		loadDetail();
	}

	@Override
	protected void onDestroy() {
		// Guards against a destroy that happens before loadDetail has run.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}


}
